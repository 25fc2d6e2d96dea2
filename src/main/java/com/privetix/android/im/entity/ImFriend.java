/*
 * Holds an IM friend's bid, nickname, portrait and user type; a friend is built empty and filled
 * by the setters, or built from a server JSON object.
 */
package com.privetix.android.im.entity;

import org.json.JSONObject;

/**
 * A user the IM knows as a friend: a normal user or an official account.
 */
public class ImFriend {

	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_OFFICIAL = 1;

	private String bid;
	private String nickname;
	private String portrait;
	/**
	 * Starts as TYPE_NORMAL, so a friend made by the no-argument constructor counts as a normal
	 * user until setUserType is called.
	 */
	private int userType = TYPE_NORMAL;

	public ImFriend() {
	}

	/**
	 * Missing string keys become empty strings, not null. A missing or non-numeric userType falls
	 * back to TYPE_NORMAL, and any other number is kept as it is.
	 */
	public ImFriend(JSONObject json) {
		bid = json.optString("bid");
		nickname = json.optString("nickname");
		portrait = json.optString("portrait");
		userType = json.optInt("userType", TYPE_NORMAL);
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPortrait() {
		return portrait;
	}

	public void setPortrait(String portrait) {
		this.portrait = portrait;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
}
