package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** The flower home: whether the user has never exchanged any (fresh). */
public class ZoneFlowerHomeBean {
	private boolean fresh;

	public static ZoneFlowerHomeBean getBeanByJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			ZoneFlowerHomeBean bean = new ZoneFlowerHomeBean();
			bean.fresh = o.optInt("fresh") == 1;
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean isFresh() {
		return fresh;
	}
}
