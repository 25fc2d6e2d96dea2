package com.privetix.android.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.http.PrivetixHttp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The captions of a video's info file over the player: the file is a JSON array of
 * {"time": ms, "text": ...}; while shown, the caption whose time was reached last is displayed,
 * checked twice a second against the player's position.
 */
public class PlayerInfoController {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Long> times = new ArrayList<Long>();
	private final List<String> texts = new ArrayList<String>();
	private BaseMediaPlayer player;
	private TextView captionView;
	private String infoFile;
	private boolean shown = true;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			update();
			handler.postDelayed(this, 500);
		}
	};

	public void bind(Activity activity, BaseMediaPlayer player) {
		this.player = player;
		captionView = (TextView) activity.findViewById(R.id.tv_player_caption);
		handler.removeCallbacks(tick);
		handler.post(tick);
	}

	/** Loads the captions of the file; an empty name means none. */
	public void loadInfoFile(final String file) {
		infoFile = file;
		times.clear();
		texts.clear();
		if (TextUtils.isEmpty(file) || captionView == null) {
			return;
		}
		PrivetixHttp.getWithoutParams(captionView.getContext(), file, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				if (!file.equals(infoFile)) {
					return;
				}
				try {
					JSONArray array = new JSONArray(new String(body, "UTF-8"));
					for (int i = 0; i < array.length(); i++) {
						JSONObject o = array.getJSONObject(i);
						times.add(o.optLong("time"));
						texts.add(o.optString("text"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
			}
		});
	}

	private void update() {
		if (captionView == null) {
			return;
		}
		String caption = null;
		if (shown && player != null && player.getState() != BaseMediaPlayer.State.IDLE) {
			int position = player.getCurrentPosition();
			for (int i = 0; i < times.size(); i++) {
				if (times.get(i) <= position) {
					caption = texts.get(i);
				}
			}
		}
		captionView.setVisibility(caption == null ? View.GONE : View.VISIBLE);
		captionView.setText(caption);
	}

	public void show() {
		shown = true;
		update();
	}

	public void hide() {
		shown = false;
		update();
	}

	/** A new video: no caption until its file loads. */
	public void reset() {
		times.clear();
		texts.clear();
		update();
	}

	public void release() {
		handler.removeCallbacks(tick);
		player = null;
		captionView = null;
	}
}
