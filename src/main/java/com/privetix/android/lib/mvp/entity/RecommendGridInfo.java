/*
 * Represents one cell of a recommendation grid parsed from JSON. It carries general display fields
 * such as title, desc and pic, and game fields such as appName, taskNum and size. Every value is
 * read with optString, so each absent key becomes an empty string rather than null.
 */
package com.privetix.android.lib.mvp.entity;

import org.json.JSONObject;

public class RecommendGridInfo {

	private String appId;
	private String title;
	private String desc;
	private String pic;
	private String type;
	private String jifenqiang;

	private String appName;
	private String taskNum;
	private String awards;
	private String linkAndroid;

	private String coin;
	private String size;

	/**
	 * A null json makes the first optString throw; the catch prints the stack trace and every
	 * field stays null.
	 */
	public RecommendGridInfo(JSONObject json) {
		try {
			type = json.optString("type");
			appId = json.optString("appId");
			title = json.optString("title");
			appName = json.optString("appName");
			taskNum = json.optString("taskNum");
			// awards and coin both come from the coin key, so the constructor always leaves them
			// equal. linkAndroid comes from the apkUrl key.
			awards = json.optString("coin");
			linkAndroid = json.optString("apkUrl");
			coin = json.optString("coin");
			size = json.optString("size");
			jifenqiang = json.optString("jifenqiang");
			// title is read a second time from the same key, which gives the same value as the
			// first read.
			title = json.optString("title");
			desc = json.optString("desc");
			pic = json.optString("pic");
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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getJifenqiang() {
		return jifenqiang;
	}

	public void setJifenqiang(String jifenqiang) {
		this.jifenqiang = jifenqiang;
	}

	public String getAwards() {
		return awards;
	}

	public void setAwards(String awards) {
		this.awards = awards;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(String taskNum) {
		this.taskNum = taskNum;
	}

	public String getLinkAndroid() {
		return linkAndroid;
	}

	public void setLinkAndroid(String linkAndroid) {
		this.linkAndroid = linkAndroid;
	}

	public String getCoin() {
		return coin;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * Prints only appId, title, desc, pic and type.
	 */
	@Override
	public String toString() {
		return "RecommendGridInfo [appId=" + appId + ", title=" + title
				+ ", desc=" + desc + ", pic=" + pic + ", type=" + type + "]";
	}

}
