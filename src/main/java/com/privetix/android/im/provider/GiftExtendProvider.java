package com.privetix.android.im.provider;

import android.view.View;

import com.privetix.android.R;
import com.privetix.android.callback.GiftNoticeCallback;
import com.privetix.android.im.message.ImGiftRewardMessage;
import com.privetix.android.tools.GiftSender;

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
		GiftSender sender = new GiftSender();
		sender.setNoticeListener(new GiftNoticeCallback() {
			@Override
			public void onSendSuccess(String name, int type) {
				sendMessage(new ImGiftRewardMessage(name, String.valueOf(type)));
			}
		});
		sender.sendFriendGift(view.getContext(), getTargetId(), DEFAULT_GIFT_ID, 1);
	}
}
