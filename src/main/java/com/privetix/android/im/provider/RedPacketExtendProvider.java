package com.privetix.android.im.provider;

import android.view.View;

import com.privetix.android.R;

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
		chatSender().sendFriendReward(view.getContext(), getTargetId(), 1);
	}
}
