/*
 * Shows a shared web page as its title over its address; a tap opens the address in the browser
 * instead of the app's H5 page.
 */
package com.privetix.android.im.message;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a shared web page; a tap opens it in the browser.
 */
@ProviderTag(messageContent = ImWebShareMessage.class)
public class ImWebShareMessageItemProvider extends CardItemProvider<ImWebShareMessage> {

	@Override
	public void bindView(View view, int position, ImWebShareMessage content, Message message) {
		// An empty title hides the title line, so the raw address alone remains.
		show(view, content.getTitle(), content.getUrl());
	}

	@Override
	public void onItemClick(View view, int position, ImWebShareMessage content, Message message) {
		// Unlike openPage, this call is not guarded here against an empty address.
		PrivetixApplication.openInBrowser(view.getContext(), content.getUrl());
	}
}
