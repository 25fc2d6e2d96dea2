package com.privetix.android.im.message;

import android.view.View;

import android.text.util.Linkify;
import android.widget.TextView;

import com.privetix.android.R;

import io.rong.message.TextMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a text message with its web addresses made links; the links open themselves.
 */
@ProviderTag(messageContent = TextMessage.class)
public class CustomTextMessageItemProvider extends CardItemProvider<TextMessage> {

	@Override
	public void bindView(View view, int position, TextMessage content, Message message) {
		show(view, "", content.getContent());
		Linkify.addLinks((TextView) view.findViewById(R.id.im_card_text), Linkify.WEB_URLS);
	}

	@Override
	public void onItemClick(View view, int position, TextMessage content, Message message) {
		// Only the links in the text react to a tap.
	}
}
