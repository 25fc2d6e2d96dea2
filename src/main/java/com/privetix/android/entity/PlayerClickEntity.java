package com.privetix.android.entity;

import org.json.JSONObject;

/** How often a video was played ({"total": n}). */
public class PlayerClickEntity {
	public int total;

	/** Null when the object is absent. */
	public static PlayerClickEntity parsePlayerClickEntity(JSONObject json) {
		if (json == null) {
			return null;
		}
		PlayerClickEntity e = new PlayerClickEntity();
		e.total = json.optInt("total");
		return e;
	}
}
