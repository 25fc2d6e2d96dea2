package com.privetix.android.entity;

import org.json.JSONObject;

/**
 * One line of the player's broadcast bar: who sent what (type 1 gift, 2 reward, 3 flower), how
 * many, its picture, and a link.
 */
public class PlayerLoudSpeakerEntity {
	public String bid = "";
	public String nickName = "";
	public int type;
	public String img = "";
	public int num;
	public String giftName = "";
	public String url = "";

	public static PlayerLoudSpeakerEntity parse(JSONObject json) {
		PlayerLoudSpeakerEntity e = new PlayerLoudSpeakerEntity();
		e.bid = json.optString("bid");
		e.nickName = json.optString("nickName");
		e.type = json.optInt("type");
		e.img = json.optString("img");
		e.num = json.optInt("num");
		e.giftName = json.optString("giftName");
		e.url = json.optString("url");
		return e;
	}
}
