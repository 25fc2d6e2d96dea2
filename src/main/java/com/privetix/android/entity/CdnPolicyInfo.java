package com.privetix.android.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The CDN policy file: which share of plays takes the resolved hy address (hyPercent), the p2p
 * switch (p2pControl) and the CDNs a stream host is spread over, each with its percent.
 */
public class CdnPolicyInfo {

	public static class Cdn {
		private final String cdnName;
		private final String percent;

		Cdn(String cdnName, String percent) {
			this.cdnName = cdnName;
			this.percent = percent;
		}

		public String getCdnName() {
			return cdnName;
		}

		public String getPercent() {
			return percent;
		}
	}

	private int hyPercent;
	private int p2pControl;
	private final ArrayList<Cdn> cdnList = new ArrayList<Cdn>();

	/** Parses the policy text; an unreadable text gives an empty policy. */
	public CdnPolicyInfo(String text) {
		try {
			JSONObject json = new JSONObject(text);
			hyPercent = json.optInt("hyPercent");
			p2pControl = json.optInt("p2pControl");
			JSONArray list = json.optJSONArray("cdnList");
			if (list != null) {
				for (int i = 0; i < list.length(); i++) {
					JSONObject cdn = list.getJSONObject(i);
					cdnList.add(new Cdn(cdn.optString("cdnName"), cdn.optString("percent", "0")));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public int getHyPercent() {
		return hyPercent;
	}

	public int getP2pControl() {
		return p2pControl;
	}

	public int getCdnNum() {
		return cdnList.size();
	}

	public ArrayList<Cdn> getCdnList() {
		return cdnList;
	}
}
