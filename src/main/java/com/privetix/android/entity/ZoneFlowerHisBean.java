/*
 * Builds one exchange record from its JSON text through getBeanByJson, after which the fields are
 * read only through the getters, since there are no setters.
 */
package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One flower exchange record: coins asked for, its audit status (0 pending, 1 paid, -1 refused). */
public class ZoneFlowerHisBean {
	private int num;
	private int status;
	private String statusInfo;
	private String time;

	/**
	 * num is read with getInt, so a record without a numeric num throws, is logged and yields
	 * null, as does unparsable text. status defaults to 0, which the class note counts as pending,
	 * and the strings default to "".
	 */
	public static ZoneFlowerHisBean getBeanByJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			ZoneFlowerHisBean bean = new ZoneFlowerHisBean();
			bean.num = o.getInt("num");
			bean.status = o.optInt("status");
			bean.statusInfo = o.optString("statusInfo");
			bean.time = o.optString("time");
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getNum() {
		return num;
	}

	public int getStatus() {
		return status;
	}

	public String getStatusInfo() {
		return statusInfo;
	}

	public String getTime() {
		return time;
	}
}
