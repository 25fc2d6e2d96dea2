/*
 * Game entry variant that sets icon and size itself, using the public fields inherited from the
 * base class rather than declaring its own.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class MoneyPageGameInfo2 extends GameInfo{

	private static final long serialVersionUID = 1L;

	public MoneyPageGameInfo2(String appId, String appName, String isHot,
			String detailUrl, String linkAndroid, String protocol,
			String icon, String size, String awards, String awardName, String tasks, String users, String taskNum) {
		super(appId, appName, isHot, detailUrl, linkAndroid, protocol, awards, awardName, tasks, users, taskNum);
		this.icon = icon;
		this.size = size;
	}

	/**
	 * super(json) has already read icon and size, and these lines read the same keys again. If
	 * icon is missing, the throw skips the size line, and both fields keep the values the base
	 * constructor set.
	 */
	public MoneyPageGameInfo2(JSONObject json) {
		super(json);
		try {
			icon = (json.getString("icon") == null ? "" : json.getString("icon"));
			size = (json.getString("size") == null ? "-1" : json.getString("size"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String getIcon() {
		return icon;
	}

	@Override
	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public String getSize() {
		return size;
	}

	@Override
	public void setSize(String size) {
		this.size = size;
	}

	@Override
	public String toString() {
		return super.toString() + "MoneyPageGameInfo [icon=" + icon + ", size=" + size + "]";
	}
}
