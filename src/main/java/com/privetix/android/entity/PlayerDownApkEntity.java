/*
 * Parses the downloadable game APK of an asset: display data, download URLs, package and version,
 * a statistics URL, size, download type and two int flags. parse copies each key into a public
 * field with org.json's opt getters.
 */
package com.privetix.android.entity;

import org.json.JSONObject;

/** The game APK a video's asset offers to download ("play game"). */
public class PlayerDownApkEntity {
	public String logo = "";
	public String appName = "";
	public String appId = "";
	public String apkUrl = "";
	public String downurlAndroid = "";
	public String packageName = "";
	/**
	 * Kept as read by optString, so convert it before comparing; as strings, "10" sorts before
	 * "9".
	 */
	public String versionCode = "";
	public String stat_url = "";
	public String size = "";
	public String download_type = "";
	public int status;
	public int is_yyb;

	public static PlayerDownApkEntity parse(JSONObject json) {
		if (json == null) {
			// Null in gives null out, as in PlayerAssetEntity.parse; missing keys give "" or 0.
			return null;
		}
		PlayerDownApkEntity e = new PlayerDownApkEntity();
		e.logo = json.optString("logo");
		e.appName = json.optString("appName");
		e.appId = json.optString("appId");
		e.apkUrl = json.optString("apkUrl");
		e.downurlAndroid = json.optString("downurlAndroid");
		e.packageName = json.optString("packageName");
		e.versionCode = json.optString("versionCode");
		e.stat_url = json.optString("stat_url");
		e.size = json.optString("size");
		e.status = json.optInt("status");
		e.is_yyb = json.optInt("is_yyb");
		e.download_type = json.optString("download_type");
		return e;
	}
}
