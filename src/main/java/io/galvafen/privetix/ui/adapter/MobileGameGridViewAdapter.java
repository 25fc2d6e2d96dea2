/*
 * Binds the game list that the owning screen shares to grid cells showing an icon and a name. The
 * screen fills that list and calls notifyDataSetChanged. Cell positions match list positions,
 * which AllMobileGameActivity's click handler relies on.
 */
package io.galvafen.privetix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;

import io.galvafen.privetix.entity.Search.SearchResultGameDataInfo;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.List;

/**
 * Mobile games in a grid: icon and name.
 */
public class MobileGameGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final List<SearchResultGameDataInfo> games;

    public MobileGameGridViewAdapter(Context context, List<SearchResultGameDataInfo> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a cell's first use inflates the layout. Later calls refill the recycled view and
        // rebind both icon and name, so no earlier game shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mobile_game, parent, false);
        }
        SearchResultGameDataInfo game = games.get(position);
        PriveTixUtils.displayPicture(game.getImg(), (ImageView) convertView.findViewById(R.id.iv_game_icon));
        ((TextView) convertView.findViewById(R.id.tv_game_name)).setText(game.getTitle());
        return convertView;
    }
}
