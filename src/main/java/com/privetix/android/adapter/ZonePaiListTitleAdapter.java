/*
 * List adapter for zone title rows. It inflates item_zone_pai_list_title through ViewHolder, sets
 * each title's text and colour, and can report an item size once through an ItemSizeCallback. Each
 * bind registers an ItemSizeLayoutListener, which reads and sets the package-visible sizeCallback
 * and sizeReported fields.
 */
package com.privetix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.privetix.android.R;
import com.privetix.android.callback.ItemSizeCallback;
import com.privetix.android.entity.ZonePaiListTitle;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

public class ZonePaiListTitleAdapter extends BaseAdapter {
	private final int layoutResId = R.layout.item_zone_pai_list_title;
	private Context context;
	private List<ZonePaiListTitle> titles;
	ItemSizeCallback sizeCallback;
	/**
	 * Set by the first report and never reset in this class, so a callback set after that gets no
	 * report.
	 */
	boolean sizeReported = false;

	public ZonePaiListTitleAdapter(Context context, List<ZonePaiListTitle> titles) {
		super();
		this.context = context;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	public ZonePaiListTitle getTitleAt(int position) {
		return titles.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getTitleAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {
		ViewHolder holder = createItemView(position, convertView, parent);
		ZonePaiListTitle zonePaiListTitle = getTitleAt(position);
		bindTitle(holder, zonePaiListTitle);
		return holder.getConvertView();
	}

	private void bindTitle(ViewHolder holder, ZonePaiListTitle title) {
		View v = holder.getConvertView();
		if (v != null) {
			// The listener stays registered after it reports. Later layout passes see sizeReported
			// and do nothing.
			v.getViewTreeObserver().addOnGlobalLayoutListener(
					new ItemSizeLayoutListener(this, v));
		}
		// A null or empty title leaves the text view as it was. A title of " " is not blank by
		// this test and is shown.
		if (!isBlank(title.getTitle())) {
			holder.setText(R.id.tv_current_pai_title, title.getTitle());
		}
		// A colour is set on both branches, so every bound row gets one of the two colours.
		if (title.isCurrent()) {
			holder.setTextColor(R.id.tv_current_pai_title,
					context.getResources().getColor(R.color.zone_color_fec200));
		} else {
			holder.setTextColor(R.id.tv_current_pai_title,
					context.getResources().getColor(R.color.zone_color_444444));
		}
	}

	private ViewHolder createItemView(int position,
			View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView,
				parent, layoutResId, position);
		return holder;
	}

	public void setSizeCallback(ItemSizeCallback sizeCallback) {
		this.sizeCallback = sizeCallback;
	}

	/**
	 * Only null or zero-length strings count as blank. Whitespace is not trimmed.
	 */
	private boolean isBlank(String s) {
		if (s == null || TextUtils.isEmpty(s)) {
			return true;
		}
		return false;
	}
}
