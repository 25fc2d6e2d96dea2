package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One of my playlists ("paidan"): its id and title; current marks the one shown. */
public class ZonePaiListTitle {
	private String id;
	private String title;
	private boolean current;

	/** The title of one list entry, or null when the text is not such an entry. */
	public static ZonePaiListTitle getBeanByJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			ZonePaiListTitle bean = new ZonePaiListTitle();
			bean.id = o.getString("id");
			bean.title = o.optString("title");
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCurrent() {
		return current;
	}

	public void setCurrent(boolean current) {
		this.current = current;
	}
}
