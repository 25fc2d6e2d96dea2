package com.privetix.android.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of an idols or fans list: the user, and whether the viewer is already their fan
 * (isIdol). firstPosition marks the row that shows the list total; resetFanState marks a row
 * whose fan state was set here and needs no refresh from the server.
 */
public class ZoneIdolAndFanBean {
	private String bid;
	private String nickname;
	private String userPic;
	private String des;
	private String title;
	private int vipLevel;
	private int userType;
	private int fansCount;
	private int workCount;
	private boolean idol;
	private boolean firstPosition;
	private boolean resetFanState;

	public static ZoneIdolAndFanBean getBeanByJson(String json) {
		try {
			JSONObject o = new JSONObject(json);
			ZoneIdolAndFanBean bean = new ZoneIdolAndFanBean();
			bean.bid = o.getString("bid");
			bean.nickname = o.optString("nickname");
			bean.userPic = o.optString("userPic");
			bean.des = o.optString("des");
			bean.title = o.optString("title");
			bean.vipLevel = o.optInt("vipLevel");
			bean.userType = o.optInt("userType");
			bean.fansCount = o.optInt("fansCount");
			bean.workCount = o.optInt("workCount");
			bean.idol = o.optInt("isIdol") == 1;
			return bean;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getBid() {
		return bid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getUserPic() {
		return userPic;
	}

	public String getDes() {
		return des;
	}

	public String getTitle() {
		return title;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public Integer getUserType() {
		return userType;
	}

	public int getFansCount() {
		return fansCount;
	}

	public void setFansCount(int fansCount) {
		this.fansCount = fansCount;
	}

	public int getWorkCount() {
		return workCount;
	}

	public boolean isIdol() {
		return idol;
	}

	public void setIdol(boolean idol) {
		this.idol = idol;
	}

	public boolean isFirstPosition() {
		return firstPosition;
	}

	public void setFirstPosition(boolean firstPosition) {
		this.firstPosition = firstPosition;
	}

	public boolean isResetFanState() {
		return resetFanState;
	}

	public void setResetFanState(boolean resetFanState) {
		this.resetFanState = resetFanState;
	}
}
