/*
 * Holds a recommended game entry with an id, title, name, icon and Android link, built either from
 * explicit values or from a JSON object.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class RecommendCoinGameInfo {
	
	private String appId;
	private String title;
	private String appName;
	private String icon;
	private String linkAndroid;

	/**
	 * Parameters come in the order appId, title, appName, icon, linkAndroid, which differs from
	 * the order in which the JSON constructor reads the keys.
	 */
	public RecommendCoinGameInfo(String appId, String title, String appName, String icon, String linkAndroid) {
		this.appId = appId;
		this.title = title;
		this.appName = appName;
		this.icon = icon;
		this.linkAndroid = linkAndroid;
	}

	/**
	 * All five reads share one try block, so the first missing key stops the rest. For example, if
	 * title is absent, icon, linkAndroid and appName stay null even when present, while appId
	 * keeps its value.
	 */
	public RecommendCoinGameInfo(JSONObject json) {
		try {
			appId = (json.getString("appId") == null ? "-1" : json.getString("appId"));
			title = (json.getString("title") == null ? "" : json.getString("title"));
			icon = (json.getString("icon") == null ? "" : json.getString("icon"));
			linkAndroid = (json.getString("linkAndroid") == null ? "" : json.getString("linkAndroid"));
			appName = (json.getString("appName") == null ? "" : json.getString("appName"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
	
	

	public String getLinkAndroid() {
		return linkAndroid;
	}

	public void setLinkAndroid(String linkAndroid) {
		this.linkAndroid = linkAndroid;
	}

	/**
	 * Prints only appId, title and icon.
	 */
	@Override
	public String toString() {
		return "RecommendCoinGameInfo [appId=" + appId + ", title=" + title
				+ ", icon=" + icon + "]";
	}
	
}
