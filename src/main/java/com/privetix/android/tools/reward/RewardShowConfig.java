package com.privetix.android.tools.reward;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reward promotion shown on the video screen: whether it is on, its big and small pictures
 * and the page it links to. Kept in the "reward_show_config" preferences; off while none is kept.
 */
public class RewardShowConfig {
	private final SharedPreferences prefs;

	private RewardShowConfig(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("reward_show_config", Context.MODE_PRIVATE);
	}

	/** The config as kept for this context's app. */
	public static RewardShowConfig getInstance(Context context) {
		return new RewardShowConfig(context);
	}

	public boolean isEnabled() {
		return prefs.getBoolean("enabled", false);
	}

	public String getBigImageUrl() {
		return prefs.getString("big_image_url", "");
	}

	public String getSmallImageUrl() {
		return prefs.getString("small_image_url", "");
	}

	public String getLinkUrl() {
		return prefs.getString("link_url", "");
	}
}
