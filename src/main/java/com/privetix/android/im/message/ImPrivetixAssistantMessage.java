/*
 * Carries a notice's title, text and optional page address. encode writes all three into
 * ImMessageCodec's JSON form, and the byte constructor reads them back by name.
 */
package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A notice from the app's assistant account, optionally with the page it opens.
 */
@MessageTag("PX:AssistantMsg")
public class ImPrivetixAssistantMessage extends MessageContent {

	private final String title;
	private final String content;
	private final String url;

	public ImPrivetixAssistantMessage(String title, String content, String url) {
		this.title = title;
		this.content = content;
		this.url = url;
	}

	public ImPrivetixAssistantMessage(byte[] data) {
		JSONObject json = ImMessageCodec.read(data);
		title = json.optString("title");
		content = json.optString("content");
		// A notice sent without a url decodes to an empty string, which CardItemProvider.openPage
		// treats as nothing to open, so such a notice ignores taps.
		url = json.optString("url");
	}

	@Override
	public byte[] encode() {
		return ImMessageCodec.write("title", title, "content", content, "url", url);
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}
}
