package com.privetix.android.im.message;

import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a group announcement; there is nothing to open.
 */
@ProviderTag(messageContent = ImAnnouncementMessage.class)
public class ImAnnouncementMessageProvider extends CardItemProvider<ImAnnouncementMessage> {

	@Override
	public void bindView(View view, int position, ImAnnouncementMessage content, Message message) {
		show(view, "群公告", content.getContent());
	}

	@Override
	public void onItemClick(View view, int position, ImAnnouncementMessage content, Message message) {
		// The announcement is all there is to it.
	}
}
