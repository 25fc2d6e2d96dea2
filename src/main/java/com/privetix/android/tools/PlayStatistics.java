package com.privetix.android.tools;

import android.content.Context;

import com.privetix.android.entity.VideoInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/** Play statistics of the video screen, reported as analytics events. */
public class PlayStatistics {

	public static void onVideoOpened(Context context, VideoInfo info) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("id", info.id);
		values.put("gameid", info.gameid);
		MobclickAgent.onEvent(context, "video_open", values);
	}

	/** Milliseconds from opening the address to the prepared player. */
	public static void reportLoadTime(Context context, long millis) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("millis", String.valueOf(millis));
		MobclickAgent.onEvent(context, "video_load_time", values);
	}

	/** One play event: the address, whether it loaded and whether it stalled, the load time, the format. */
	public static void reportPlay(Context context, String url, String loaded, String stalled, long millis, String format) {
		Map<String, String> values = new HashMap<String, String>();
		values.put("url", url);
		values.put("loaded", loaded);
		values.put("stalled", stalled);
		values.put("millis", String.valueOf(millis));
		values.put("format", format);
		MobclickAgent.onEvent(context, "video_play", values);
	}
}
