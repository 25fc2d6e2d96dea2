package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** A video in a playlist ("paidan") or among my favourites / my videos. */
public class ZonePaiListBean {
	private int id;
	private String title;
	private String nickname;
	private String click;
	private int status;
	private int type;
	private String big;
	private boolean isClass;

	/** The bean of one list entry, or null when the text is not such an entry. */
	public static ZonePaiListBean getBeanByJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			ZonePaiListBean bean = new ZonePaiListBean();
			bean.id = o.getInt("id");
			bean.title = o.optString("title");
			bean.nickname = o.optString("nickname");
			bean.click = o.optString("click", "0");
			bean.status = o.optInt("status");
			bean.type = o.optInt("type");
			bean.big = o.optString("big");
			bean.isClass = o.optInt("isClass") == 1;
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getNickname() {
		return nickname;
	}

	public String getClick() {
		return click;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public String getBig() {
		return big;
	}

	public boolean getIsClass() {
		return isClass;
	}
}
