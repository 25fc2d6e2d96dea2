package com.privetix.android.entity;

import org.json.JSONObject;

/** A comment on a video, possibly a reply to another one (replyNick / replyContent). */
public class CommentInfo {
	public String id = "";
	public String bid = "";
	public String nick = "";
	public String avatar = "";
	public String content = "";
	public long time;
	public String replyId = "";
	public String replyNick = "";
	public String replyContent = "";

	/** Fills this comment from the server's JSON; null when the JSON has no id. */
	public CommentInfo setParseJson(JSONObject json) {
		id = json.optString("id");
		if (id.length() == 0) {
			return null;
		}
		bid = json.optString("bid");
		nick = json.optString("nick");
		avatar = json.optString("avatar");
		content = json.optString("comment");
		time = json.optLong("time");
		replyId = json.optString("replyID");
		replyNick = json.optString("replyNick");
		replyContent = json.optString("replyComment");
		return this;
	}
}
