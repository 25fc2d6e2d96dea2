package com.privetix.android.im.provider;

import android.view.View;

import com.privetix.android.R;
import com.privetix.android.callback.GiftNoticeCallback;
import com.privetix.android.im.message.ImGiftRewardMessage;
import com.privetix.android.tools.GiftSender;

import io.rong.imkit.RongContext;

/**
 * The red-packet plugin: rewards the chat partner one coin; once the server took it, the reward
 * shows in the chat.
 */
public class RedPacketExtendProvider extends PluginProvider {

	public RedPacketExtendProvider(RongContext context) {
		super(context, R.string.im_plugin_red_packet);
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
		sender.sendFriendReward(view.getContext(), getTargetId(), 1);
	}
}
