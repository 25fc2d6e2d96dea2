/*
 * Supplies one row per entry of the given title array. It inflates item_more_menu only when no
 * recycled view is offered and writes the title on every call.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * The rows of the MENU-key more menu: one title each.
 */
public class MoreMenuAdapter extends BaseAdapter {
	private final Context context;
	private final String[] titles;

	public MoreMenuAdapter(Context context, String[] titles) {
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the title string itself.
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position in the array.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_more_menu, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_more_menu_title)).setText(titles[position]);
		return convertView;
	}
}
