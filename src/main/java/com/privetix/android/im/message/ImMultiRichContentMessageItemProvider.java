/*
 * Shows a several-article message by the first article's title and the article count. A tap opens
 * the first article's page; the other articles are not reachable from the item.
 */
package com.privetix.android.im.message;

import android.view.View;

import org.json.JSONObject;

import io.rong.imkit.model.ProviderTag;
import io.rong.imlib.model.Message;

/**
 * Draws a several-article message by its first article; a tap opens that article's page.
 */
@ProviderTag(messageContent = ImMultiRichContentMessage.class)
public class ImMultiRichContentMessageItemProvider extends CardItemProvider<ImMultiRichContentMessage> {

	@Override
	public void bindView(View view, int position, ImMultiRichContentMessage content, Message message) {
		// getArticle uses optJSONObject, so an empty article list gives null here instead of
		// throwing.
		JSONObject first = content.getArticle(0);
		// With no first article the title is empty and so hidden; three articles show "共3篇".
		show(view, first == null ? "" : first.optString("title"), "共" + content.getCount() + "篇");
	}

	@Override
	public void onItemClick(View view, int position, ImMultiRichContentMessage content, Message message) {
		JSONObject first = content.getArticle(0);
		// An article list whose first entry is missing leaves a tap with nothing to open.
		if (first != null) {
			openPage(view.getContext(), first.optString("url"));
		}
	}
}
