/*
 * Binds a list of link entries to rows showing a picture, a title and a detail line. The list is
 * kept by reference, not copied, so the owner changes it and calls notifyDataSetChanged for the
 * rows to follow. getCount, getItem and getView all index that same list.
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

import io.galvafen.privetix.entity.LinkInfo;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.List;

/**
 * Rows that lead to pages (portal entries, tasks): picture, title and the line under it.
 */
public class LinkListAdapter extends BaseAdapter {
    private final Context context;
    private final List<LinkInfo> links;

    public LinkListAdapter(Context context, List<LinkInfo> links) {
        this.context = context;
        this.links = links;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and change whenever the
        // list is reloaded.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and picture, title and detail are all rebound below,
        // so nothing from its earlier item stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_link_row, parent, false);
        }
        LinkInfo link = links.get(position);
        PriveTixUtils.displayPicture(link.getImg(), (ImageView) convertView.findViewById(R.id.iv_link_pic));
        ((TextView) convertView.findViewById(R.id.tv_link_title)).setText(link.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_link_detail)).setText(link.getDetail());
        return convertView;
    }
}
