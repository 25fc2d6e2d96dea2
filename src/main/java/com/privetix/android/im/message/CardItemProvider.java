package com.privetix.android.im.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * The item view the app's message providers share: a title line and a text line.
 */
abstract class CardItemProvider<T extends MessageContent> extends IContainerItemProvider.MessageProvider<T> {

	@Override
	public View newView(Context context, ViewGroup group) {
		return LayoutInflater.from(context).inflate(R.layout.im_item_card, group, false);
	}

	/** An empty title hides the title line. */
	static void show(View view, String title, CharSequence text) {
		TextView titleView = (TextView) view.findViewById(R.id.im_card_title);
		titleView.setText(title);
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) view.findViewById(R.id.im_card_text)).setText(text);
	}

	/** Opens an H5 page of the app; an empty url opens nothing. */
	static void openPage(Context context, String url) {
		if (!TextUtils.isEmpty(url)) {
			context.startActivity(PrivetixApplication.createH5ModuleIntent(context, url));
		}
	}
}
