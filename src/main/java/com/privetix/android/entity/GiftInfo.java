package com.privetix.android.entity;

import org.json.JSONObject;

/** A gift that can be sent to a video's author: its id, name, pictures, slot and price in coins. */
public class GiftInfo {
	public String giftId = "";
	public String giftName = "";
	public String small = "";
	public String big = "";
	public int pos;
	private int rawPrice;

	public GiftInfo(JSONObject json) {
		giftId = json.optString("giftId");
		giftName = json.optString("giftName");
		small = json.optString("small");
		big = json.optString("big");
		pos = json.optInt("pos");
		rawPrice = json.optInt("price");
	}

	public int getRawPrice() {
		return rawPrice;
	}
}
