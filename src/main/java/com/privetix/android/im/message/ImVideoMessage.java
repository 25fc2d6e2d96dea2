package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A shared video: the video's own JSON, as the app's video lists give it, so the receiver can
 * open it.
 */
@MessageTag("PX:VideoMsg")
public class ImVideoMessage extends MessageContent {

	private final JSONObject video;

	public ImVideoMessage(JSONObject video) {
		this.video = video;
	}

	public ImVideoMessage(byte[] data) {
		JSONObject video = ImMessageCodec.read(data).optJSONObject("video");
		this.video = video == null ? new JSONObject() : video;
	}

	@Override
	public byte[] encode() {
		return ImMessageCodec.write("video", video);
	}

	public JSONObject getVideo() {
		return video;
	}
}
