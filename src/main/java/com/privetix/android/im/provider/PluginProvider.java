package com.privetix.android.im.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.privetix.android.R;
import com.privetix.android.callback.GiftNoticeCallback;
import com.privetix.android.im.message.ImGiftRewardMessage;
import com.privetix.android.tools.GiftSender;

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

	/** A sender whose gift or reward, once the server took it, shows in the chat. */
	GiftSender chatSender() {
		GiftSender sender = new GiftSender();
		sender.setNoticeListener(new GiftNoticeCallback() {
			@Override
			public void onSendSuccess(String name, int type) {
				sendMessage(new ImGiftRewardMessage(name, String.valueOf(type)));
			}
		});
		return sender;
	}
}
