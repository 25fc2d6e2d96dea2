/*
 * Turns a JSON array of gift entries into PlayerShowGiftEntity objects, each holding the sender's
 * nickname, the gift name, its picture and a count.
 */
package com.privetix.android.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A gift someone sent to the video, shown running over the player. */
public class PlayerShowGiftEntity {
	public String nickName = "";
	public String giftName = "";
	public String img = "";
	public int num;

	/**
	 * Always returns a list, empty for a null array. Elements that are not objects are skipped, so
	 * [{..}, 5, {..}] yields two entries, and missing keys give "" or 0.
	 */
	public static List<PlayerShowGiftEntity> parseList(JSONArray array) {
		List<PlayerShowGiftEntity> list = new ArrayList<PlayerShowGiftEntity>();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				if (o != null) {
					PlayerShowGiftEntity e = new PlayerShowGiftEntity();
					e.nickName = o.optString("nickName");
					e.giftName = o.optString("giftName");
					e.img = o.optString("img");
					e.num = o.optInt("num");
					list.add(e);
				}
			}
		}
		return list;
	}
}
