package com.privetix.android.module;

import android.content.Context;

import com.privetix.android.http.PrivetixHttp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The game a video belongs to, asked before its playback starts. The callback comes whether the
 * request succeeds or not, so a failed request never holds the playback back.
 */
public class GameInfoApi {

	public interface Callback {
		void onGameInfoLoaded();
	}

	private String gameId;
	private JSONObject gameInfo;

	public void loadGameInfo(Context context, String gameId, Callback callback) {
		request(context, gameId, callback);
	}

	/** Asks again only for another game; the same game answers from what was loaded. */
	public void reloadGameInfo(Context context, String gameId, Callback callback) {
		if (gameInfo != null && gameId != null && gameId.equals(this.gameId)) {
			callback.onGameInfoLoaded();
		} else {
			request(context, gameId, callback);
		}
	}

	private void request(Context context, final String gameId, final Callback callback) {
		String url = "http://m.videosite.example/mobile/apps/apps.php?module=auxplayer&func=gameInfo&gameId=" + gameId;
		PrivetixHttp.getWithoutParams(context, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				try {
					JSONObject json = new JSONObject(new String(body, "UTF-8"));
					if (json.optInt("code", -1) == 0) {
						GameInfoApi.this.gameId = gameId;
						gameInfo = json.optJSONObject("data");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				callback.onGameInfoLoaded();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				callback.onGameInfoLoaded();
			}
		});
	}
}
