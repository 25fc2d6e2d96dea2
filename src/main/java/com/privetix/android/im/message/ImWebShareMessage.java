/*
 * Carries a web page's title, address and picture address as an IM message. encode writes the
 * fields into ImMessageCodec's JSON form, and the byte constructor reads each back by name.
 */
package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A shared web page: its title, address and picture.
 */
@MessageTag("PX:WebShareMsg")
public class ImWebShareMessage extends MessageContent {

	private final String title;
	private final String url;
	private final String imageUrl;

	public ImWebShareMessage(String title, String url, String imageUrl) {
		this.title = title;
		this.url = url;
		this.imageUrl = imageUrl;
	}

	public ImWebShareMessage(byte[] data) {
		// Bytes that are not JSON give an empty object, so all three fields below become empty
		// strings.
		JSONObject json = ImMessageCodec.read(data);
		title = json.optString("title");
		url = json.optString("url");
		imageUrl = json.optString("imageUrl");
	}

	@Override
	public byte[] encode() {
		// Field order does not matter to reading, which looks each field up by its name.
		return ImMessageCodec.write("title", title, "url", url, "imageUrl", imageUrl);
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
