/*
 * Parses a video's asset record from JSON into public fields with parse(), then answers whether
 * its game is a mobile one. Missing keys become empty strings or 0 through optString, optInt and
 * optLong. The nested "apk" object goes to PlayerDownApkEntity.parse.
 */
package com.privetix.android.entity;

import org.json.JSONObject;

/** A video's asset record: its author, game, texts and the game's APK entry. */
public class PlayerAssetEntity {
	public String id = "";
	public String bid = "";
	public String nickName = "";
	/**
	 * The field and its JSON key share the same spelling; renaming only one breaks the parse.
	 */
	public String userAvatr = "";
	public int status;
	public int type;
	public int fansNum;
	public long saveTime;
	public String gameid = "";
	public String appId = "";
	public String game = "";
	public String gameType = "";
	public String title = "";
	public String adwords = "";
	public PlayerDownApkEntity apkEntry;

	/** A mobile game (gameType "shouyou") rather than a PC game. */
	public boolean isShouYou() {
		// Calling equals on the literal needs no null check; "Shouyou" or any other spelling reads
		// as not mobile.
		return "shouyou".equals(gameType);
	}

	public static PlayerAssetEntity parse(JSONObject json) {
		// A null object gives null, so callers must check the result; a present but empty object
		// gives an entity with all defaults.
		if (json == null) {
			return null;
		}
		PlayerAssetEntity e = new PlayerAssetEntity();
		e.id = json.optString("id");
		e.bid = json.optString("bid");
		e.nickName = json.optString("nickName");
		e.userAvatr = json.optString("userAvatr");
		e.status = json.optInt("status");
		e.type = json.optInt("type");
		e.fansNum = json.optInt("fansNum");
		e.saveTime = json.optLong("saveTime");
		e.gameid = json.optString("gameid");
		e.appId = json.optString("appId");
		e.game = json.optString("game");
		e.gameType = json.optString("gameType");
		e.title = json.optString("title");
		e.adwords = json.optString("adwords");
		// optJSONObject returns null when "apk" is absent or not an object, so apkEntry may then
		// be null.
		e.apkEntry = PlayerDownApkEntity.parse(json.optJSONObject("apk"));
		return e;
	}
}
