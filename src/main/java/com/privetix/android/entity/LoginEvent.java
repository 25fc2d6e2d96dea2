package com.privetix.android.entity;

/**
 * Posted on EventBus2 along a login: process type 0 started, 1 accepted (before the new session is
 * stored), 2 succeeded, 3 failed, 4 the request itself failed.
 */
public class LoginEvent {
	private final String platform;
	private final String bid;
	private final int loginProcessType;

	public LoginEvent(String platform, String result, String account, String bid, int loginProcessType) {
		this.platform = platform;
		this.bid = bid;
		this.loginProcessType = loginProcessType;
	}

	public String getPlatform() {
		return platform;
	}

	public String getBid() {
		return bid;
	}

	public int getLoginProcessType() {
		return loginProcessType;
	}
}
