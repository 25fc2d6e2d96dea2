package com.privetix.android.entity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The gifts a video received: their total and the ones to run over the player. */
public class PlayerGiftEntity {
	public int total;
	public List<PlayerShowGiftEntity> showGiftList = new ArrayList<PlayerShowGiftEntity>();

	/** Null when the object is absent. */
	public static PlayerGiftEntity parsePlayerGiftEntity(JSONObject json) {
		if (json == null) {
			return null;
		}
		PlayerGiftEntity e = new PlayerGiftEntity();
		e.total = json.optInt("total");
		e.showGiftList = PlayerShowGiftEntity.parseList(json.optJSONArray("showGiftList"));
		return e;
	}
}
