package com.privetix.android.im.provider;

import android.view.View;

import com.privetix.android.R;

import io.rong.imkit.RongContext;

/**
 * The gift plugin: gives the chat partner one gift; once the server took it, the gift shows in
 * the chat.
 */
public class GiftExtendProvider extends PluginProvider {

	static final String DEFAULT_GIFT_ID = "1";

	public GiftExtendProvider(RongContext context) {
		super(context, R.string.im_plugin_gift);
	}

	@Override
	public void onPluginClick(View view) {
		chatSender().sendFriendGift(view.getContext(), getTargetId(), DEFAULT_GIFT_ID, 1);
	}
}
