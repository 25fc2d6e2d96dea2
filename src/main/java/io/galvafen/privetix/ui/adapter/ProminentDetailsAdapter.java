/*
 * Feeds a sticky-header list with ranking rows and their category headers. getView binds a row's
 * menu name, and getHeaderView binds the category title of the row at that position. getHeaderId
 * decides the grouping: consecutive rows with the same id share one header. The rows must
 * therefore be stored grouped, which ProminentFragment does by adding each category's menus in
 * turn.
 */
package io.galvafen.privetix.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privetix.android.R;

import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The rankings menu: one row per ranking, under a sticky header per category (rows of one
 * category come one after another).
 */
public class ProminentDetailsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context context;
    private final List<ProminentRightMenu> menus;

    public ProminentDetailsAdapter(Context context, List<ProminentRightMenu> menus) {
        this.context = context;
        this.menus = menus;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prominent_menu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(menus.get(position).getMenuName());
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prominent_menu_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_menu_category)).setText(menus.get(position).getCategoryTitle());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The group key is the menu position, not the category text. In ProminentFragment both
        // mobile game lists use 1, so their rows fall under a single 手游 header.
        return menus.get(position).getMenuPosition();
    }
}
