/*
 * Carries a gift or reward by its name and type code. It is written to ImMessageCodec's JSON form
 * by encode and read back by the byte constructor.
 */
package com.privetix.android.im.message;

import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A gift (type 4) or reward (type 5) the sender gave in the chat, by its name.
 */
@MessageTag("PX:GiftRewardMsg")
public class ImGiftRewardMessage extends MessageContent {

	private final String name;
	/**
	 * The type is kept as text: the item provider draws "5" as a reward and any other value as a
	 * gift.
	 */
	private final String type;

	public ImGiftRewardMessage(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public ImGiftRewardMessage(byte[] data) {
		JSONObject json = ImMessageCodec.read(data);
		// Missing fields, or bytes that are not JSON, decode to empty strings, so an undecodable
		// message is drawn as a gift with no name.
		name = json.optString("name");
		type = json.optString("type");
	}

	@Override
	public byte[] encode() {
		return ImMessageCodec.write("name", name, "type", type);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
