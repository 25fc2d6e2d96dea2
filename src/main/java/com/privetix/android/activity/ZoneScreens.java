package com.privetix.android.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;

/**
 * Parts the zone's screens share: their action bar, and a watcher that reports typing.
 */
final class ZoneScreens {

	private ZoneScreens() {
	}

	/**
	 * The zone action bar (actionbar_zone_mine) with back, the title and, unless rightText is null,
	 * a right button; back and the right button click to listener. The left button is hidden.
	 */
	static View actionBar(Activity activity, View.OnClickListener listener, CharSequence title, CharSequence rightText) {
		View bar = LayoutInflater.from(activity).inflate(R.layout.actionbar_zone_mine, null);
		bar.findViewById(R.id.tv_bar_left).setVisibility(View.GONE);
		bar.findViewById(R.id.rel_back).setOnClickListener(listener);
		TextView right = (TextView) bar.findViewById(R.id.tv_bar_right);
		if (rightText == null) {
			right.setVisibility(View.GONE);
		} else {
			right.setText(rightText);
			right.setOnClickListener(listener);
		}
		((TextView) bar.findViewById(R.id.tv_title)).setText(title);
		return bar;
	}

	/** A watcher that sends handler the empty message what after each change of the text. */
	static TextWatcher changeWatcher(final Handler handler, final int what) {
		return new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				handler.sendEmptyMessage(what);
			}
		};
	}
}
