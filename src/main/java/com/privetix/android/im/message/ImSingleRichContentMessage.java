/*
 * Carries one article's title, digest, picture address and page address as an IM message. encode
 * writes the four fields into ImMessageCodec's JSON form, and the byte constructor reads each back
 * by name.
 */
package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * One article: its title, digest, picture and the page it opens.
 */
@MessageTag("PX:SingleRichMsg")
public class ImSingleRichContentMessage extends MessageContent {

	private final String title;
	private final String digest;
	private final String imageUrl;
	private final String url;

	public ImSingleRichContentMessage(String title, String digest, String imageUrl, String url) {
		this.title = title;
		this.digest = digest;
		this.imageUrl = imageUrl;
		this.url = url;
	}

	public ImSingleRichContentMessage(byte[] data) {
		// Bytes that are not JSON give an empty object, so every field below becomes an empty
		// string.
		JSONObject json = ImMessageCodec.read(data);
		title = json.optString("title");
		digest = json.optString("digest");
		imageUrl = json.optString("imageUrl");
		url = json.optString("url");
	}

	@Override
	public byte[] encode() {
		// The field order is free, because reading looks each field up by its name.
		return ImMessageCodec.write("title", title, "digest", digest, "imageUrl", imageUrl, "url", url);
	}

	public String getTitle() {
		return title;
	}

	public String getDigest() {
		return digest;
	}

	public String getUrl() {
		return url;
	}
}
