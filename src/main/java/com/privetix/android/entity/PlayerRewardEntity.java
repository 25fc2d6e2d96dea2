package com.privetix.android.entity;

import org.json.JSONObject;

/** The rewards a video received, as the player's interaction data gives them ({"total": n}). */
public class PlayerRewardEntity {

	/** The total, 0 when the object is absent. */
	public static int parsePlayerRewardCount(JSONObject json) {
		return json == null ? 0 : json.optInt("total");
	}
}
