package com.privetix.android.im.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.privetix.android.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * A plugin of the chat's extension panel, drawn as the shared plugin icon with its title.
 */
abstract class PluginProvider extends InputProvider.ExtendProvider {

	private final int titleRes;

	PluginProvider(RongContext context, int titleRes) {
		super(context);
		this.titleRes = titleRes;
	}

	@Override
	public Drawable obtainPluginDrawable(Context context) {
		return ContextCompat.getDrawable(context, R.drawable.im_plugin_icon);
	}

	@Override
	public CharSequence obtainPluginTitle(Context context) {
		return context.getString(titleRes);
	}
}
