/*
 * Adds a picture URL to a game entry, read from the pic key after the base class has loaded its
 * own fields.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class MoneyPageGameInfo1 extends GameInfo{
	
	private static final long serialVersionUID = 1L;
	private String pic;

	/**
	 * In this parameter order pic sits between protocol and awards, unlike the base constructor.
	 */
	public MoneyPageGameInfo1(String appId, String appName, String isHot,
			String detailUrl, String linkAndroid, String protocol,
			String pic, String awards, String awardName, String tasks, String users, String taskNum) {
		super(appId, appName, isHot, detailUrl, linkAndroid, protocol, awards, awardName, tasks, users, taskNum);
		this.pic = pic;
	}

	public MoneyPageGameInfo1(JSONObject json) {
		super(json);
		try {
			pic = (json.getString("pic") == null ? "" : json.getString("pic"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getpic() {
		return pic;
	}

	public void setpic(String pic) {
		this.pic = pic;
	}

	/**
	 * Appends to the base text with no separator between the two.
	 */
	@Override
	public String toString() {
		return super.toString() + "MoneyPageGameInfo [pic=" + pic + "]";
	}
}
