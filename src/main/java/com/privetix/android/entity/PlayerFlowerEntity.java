package com.privetix.android.entity;

import org.json.JSONObject;

/** The flowers a video received, as the player's interaction data gives them ({"total": n}). */
public class PlayerFlowerEntity {

	/** The total, 0 when the object is absent. */
	public static int parsePlayerFlowerCount(JSONObject json) {
		return json == null ? 0 : json.optInt("total");
	}
}
