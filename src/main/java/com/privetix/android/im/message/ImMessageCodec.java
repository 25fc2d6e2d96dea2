package com.privetix.android.im.message;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * The wire form of the app's IM messages: a UTF-8 JSON object of their fields.
 */
final class ImMessageCodec {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private ImMessageCodec() {
	}

	static JSONObject read(byte[] data) {
		try {
			return new JSONObject(new String(data, UTF8));
		} catch (JSONException e) {
			return new JSONObject();
		}
	}

	/** Pairs of field name and value. */
	static byte[] write(Object... pairs) {
		JSONObject json = new JSONObject();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				json.put((String) pairs[i], pairs[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return json.toString().getBytes(UTF8);
	}
}
