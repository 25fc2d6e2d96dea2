package com.privetix.android.im.message;

import org.json.JSONArray;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Several articles in one message, each with a title, picture and the page it opens.
 */
@MessageTag("PX:MultiRichMsg")
public class ImMultiRichContentMessage extends MessageContent {

	private final JSONArray articles;

	public ImMultiRichContentMessage(JSONArray articles) {
		this.articles = articles;
	}

	public ImMultiRichContentMessage(byte[] data) {
		JSONArray articles = ImMessageCodec.read(data).optJSONArray("articles");
		this.articles = articles == null ? new JSONArray() : articles;
	}

	@Override
	public byte[] encode() {
		return ImMessageCodec.write("articles", articles);
	}

	public int getCount() {
		return articles.length();
	}

	/** The i-th article, with title, imageUrl and url. */
	public JSONObject getArticle(int i) {
		return articles.optJSONObject(i);
	}
}
