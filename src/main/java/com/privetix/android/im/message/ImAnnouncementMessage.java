/*
 * Carries one announcement text as an IM message. The text constructor builds it for sending,
 * encode writes it in ImMessageCodec's JSON form, and the byte constructor reads it back.
 */
package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A group announcement.
 */
@MessageTag("PX:AnnounceMsg")
public class ImAnnouncementMessage extends MessageContent {

	private final String content;

	public ImAnnouncementMessage(String content) {
		this.content = content;
	}

	public ImAnnouncementMessage(byte[] data) {
		JSONObject json = ImMessageCodec.read(data);
		// A missing field, or bytes that are not JSON, give an empty string rather than null.
		content = json.optString("content");
	}

	@Override
	public byte[] encode() {
		return ImMessageCodec.write("content", content);
	}

	public String getContent() {
		return content;
	}
}
