/*
 * Shows a shared video under a "[视频]" label with the video's title. A tap builds a VideoInfo from
 * the carried JSON and opens the video's detail screen.
 */
package com.privetix.android.im.message;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a shared video; a tap opens the video.
 */
@ProviderTag(messageContent = ImVideoMessage.class)
public class ImVideoMessageItemProvider extends CardItemProvider<ImVideoMessage> {

	@Override
	public void bindView(View view, int position, ImVideoMessage content, Message message) {
		// ImVideoMessage never holds a null object, so a video without a title shows an empty text
		// line instead of failing.
		show(view, "[视频]", content.getVideo().optString("title"));
	}

	@Override
	public void onItemClick(View view, int position, ImVideoMessage content, Message message) {
		// The whole JSON is handed to VideoInfo unchanged, so the sender must share the same form
		// the app's video lists use.
		PrivetixApplication.openVideoDetail(view.getContext(), new VideoInfo(content.getVideo()));
	}
}
