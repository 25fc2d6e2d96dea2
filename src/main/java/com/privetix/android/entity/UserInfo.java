package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user, as the login reply's "user" object gives it. toString() gives the same JSON
 * back, so it can be saved ("login_user_info") and read again with the constructor.
 */
public class UserInfo {
	public String bid;
	public String nickname;
	public String email;
	public String gender;
	public String thumbFileName;
	public String normal;
	public String sid;

	public UserInfo(JSONObject json) {
		bid = json.optString("bid", "");
		nickname = json.optString("nickname", "");
		email = json.optString("email", "");
		gender = json.optString("gender", "");
		thumbFileName = json.optString("thumbFileName", "");
		normal = json.optString("normal", "");
		sid = json.optString("sid", "");
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("bid", bid);
			json.put("nickname", nickname);
			json.put("email", email);
			json.put("gender", gender);
			json.put("thumbFileName", thumbFileName);
			json.put("normal", normal);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
