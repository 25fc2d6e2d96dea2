package com.privetix.android.im.message;

import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a notice of the assistant account; a tap opens its page when it has one.
 */
@ProviderTag(messageContent = ImPrivetixAssistantMessage.class)
public class ImPrivetixAssistantMessageItemProvider extends CardItemProvider<ImPrivetixAssistantMessage> {

	@Override
	public void bindView(View view, int position, ImPrivetixAssistantMessage content, Message message) {
		show(view, content.getTitle(), content.getContent());
	}

	@Override
	public void onItemClick(View view, int position, ImPrivetixAssistantMessage content, Message message) {
		openPage(view.getContext(), content.getUrl());
	}
}
