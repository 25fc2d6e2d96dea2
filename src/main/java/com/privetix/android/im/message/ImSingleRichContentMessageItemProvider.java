/*
 * Shows an article message as its title over its digest; a tap hands the article's url to
 * CardItemProvider.openPage.
 */
package com.privetix.android.im.message;

import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws an article message; a tap opens its page.
 */
@ProviderTag(messageContent = ImSingleRichContentMessage.class)
public class ImSingleRichContentMessageItemProvider extends CardItemProvider<ImSingleRichContentMessage> {

	@Override
	public void bindView(View view, int position, ImSingleRichContentMessage content, Message message) {
		// An empty title hides the title line, leaving only the digest.
		show(view, content.getTitle(), content.getDigest());
	}

	@Override
	public void onItemClick(View view, int position, ImSingleRichContentMessage content, Message message) {
		// An empty url, as decoding gives for a missing field, opens nothing.
		openPage(view.getContext(), content.getUrl());
	}
}
