/*
 * A list adapter over coin games. Each row is inflated from item_coin_game and shows the game's
 * name, its awards with a plus sign and its icon. The play button in the layout is always hidden
 * here; AllGameAdapter shows it again.
 */
package com.privetix.android.lib.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.AppConfig;
import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

/**
 * Rows of coin games: icon, name and the coins the game gives.
 */
public class RecommendGameAdapter extends BaseAdapter {

    /**
     * Protected so AllGameAdapter can look up the game for a position when tagging its play
     * button.
     */
    protected final List<GameEntity> data;
    protected final Context context;

    public RecommendGameAdapter(List<GameEntity> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Returns the list the adapter holds, not a copy.
     */
    public List<GameEntity> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // Unlike ExchangeRecordAdapter there is no null check, so the list passed in must not be
        // null.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, AppResources.layout.item_coin_game, null);
        }
        GameEntity game = data.get(position);
        ((TextView) convertView.findViewById(AppResources.id.game_name)).setText(game.getAppName());
        ((TextView) convertView.findViewById(AppResources.id.game_awards)).setText("+" + game.getAwards());
        // The universal image loader fills the icon view asynchronously, using the shared display
        // options from AppConfig.
        ImageLoader.getInstance().displayImage(game.getIcon(),
                (ImageView) convertView.findViewById(AppResources.id.game_icon), AppConfig.displayOptions);
        View play = convertView.findViewById(AppResources.id.btn_all_games_play);
        // The button is hidden on every bind, so a recycled row never keeps a play button a
        // subclass made visible.
        play.setVisibility(View.GONE);
        return convertView;
    }
}
