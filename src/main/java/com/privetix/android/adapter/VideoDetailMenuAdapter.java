/*
 * Adapter for the video screen's more menu: each row shows the icon, name and red dot of the
 * VideoDetailMenuItem at its position. The list is used as given; adding or removing items changes
 * what getCount and getView see.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.VideoDetailMenuItem;

import java.util.ArrayList;

/** The entries of the video screen's "more" menu: icon, name and an optional red dot. */
public class VideoDetailMenuAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<VideoDetailMenuItem> items;

	public VideoDetailMenuAdapter(Context context, ArrayList<VideoDetailMenuItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public VideoDetailMenuItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is; every field is set again below, so no state from an
		// earlier item remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_video_detail_more_menu, parent, false);
		}
		VideoDetailMenuItem item = items.get(position);
		((ImageView) convertView.findViewById(R.id.iv_menu_icon)).setImageResource(item.getResId());
		((TextView) convertView.findViewById(R.id.tv_menu_name)).setText(item.getName());
		// GONE rather than INVISIBLE, so a row without the dot takes no space for it.
		convertView.findViewById(R.id.iv_menu_red_point).setVisibility(item.isShowRedIcon() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
