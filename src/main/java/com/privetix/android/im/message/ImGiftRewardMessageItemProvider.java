package com.privetix.android.im.message;

import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a gift (type 4) or reward (type 5) given in the chat; there is nothing to open.
 */
@ProviderTag(messageContent = ImGiftRewardMessage.class)
public class ImGiftRewardMessageItemProvider extends CardItemProvider<ImGiftRewardMessage> {

	@Override
	public void bindView(View view, int position, ImGiftRewardMessage content, Message message) {
		show(view, "5".equals(content.getType()) ? "打赏" : "送出礼物", content.getName());
	}

	@Override
	public void onItemClick(View view, int position, ImGiftRewardMessage content, Message message) {
		// A gift or reward opens nothing.
	}
}
