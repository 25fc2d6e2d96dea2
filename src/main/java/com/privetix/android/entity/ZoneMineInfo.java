package com.privetix.android.entity;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's zone info as the server gives it ({"code":0,"data":{...}}): the signed-in user's own
 * (cached under "sp_myinfo_json") or another user's. toString() gives the same reply shape back,
 * so a cached copy reads again with getInfoFromJson.
 */
public class ZoneMineInfo {
	public String bid;
	public String nickname;
	public String userPic;
	public int gender;
	public String des;
	public String email;
	public String phone;
	public boolean bindQQ;
	public boolean bindWeChat;
	public boolean bindWeibo;
	public int fansCount;
	public int idolCount;
	public int workCount;
	public int userType;
	public String benefit;
	public boolean resetPassword;
	public boolean isfans;

	/** The info of a reply ("data" object) or of a bare object; null when the text is no such JSON. */
	public static ZoneMineInfo getInfoFromJson(String json) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		try {
			JSONObject o = new JSONObject(json);
			if (o.optJSONObject("data") != null) {
				o = o.getJSONObject("data");
			}
			if (!o.has("bid")) {
				return null;
			}
			ZoneMineInfo info = new ZoneMineInfo();
			info.bid = o.optString("bid");
			info.nickname = o.optString("nickname");
			info.userPic = o.optString("userPic");
			info.gender = o.optInt("gender");
			info.des = o.optString("des");
			info.email = o.optString("email");
			info.phone = o.optString("phone");
			info.bindQQ = o.optBoolean("bindQQ");
			info.bindWeChat = o.optBoolean("bindWeChat");
			info.bindWeibo = o.optBoolean("bindWeibo");
			info.fansCount = o.optInt("fansCount");
			info.idolCount = o.optInt("idolCount");
			info.workCount = o.optInt("workCount");
			info.userType = o.optInt("userType");
			info.benefit = o.optString("benefit", "0");
			info.resetPassword = o.optBoolean("resetPassword");
			info.isfans = o.optBoolean("isfans");
			return info;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setIsfans(boolean isfans) {
		this.isfans = isfans;
	}

	/** 他 for gender 1, 她 otherwise. */
	public String getGenderString() {
		return gender == 1 ? "他" : "她";
	}

	@Override
	public String toString() {
		JSONObject data = new JSONObject();
		JSONObject reply = new JSONObject();
		try {
			data.put("bid", bid);
			data.put("nickname", nickname);
			data.put("userPic", userPic);
			data.put("gender", gender);
			data.put("des", des);
			data.put("email", email);
			data.put("phone", phone);
			data.put("bindQQ", bindQQ);
			data.put("bindWeChat", bindWeChat);
			data.put("bindWeibo", bindWeibo);
			data.put("fansCount", fansCount);
			data.put("idolCount", idolCount);
			data.put("workCount", workCount);
			data.put("userType", userType);
			data.put("benefit", benefit);
			data.put("resetPassword", resetPassword);
			data.put("isfans", isfans);
			reply.put("code", 0);
			reply.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return reply.toString();
	}
}
