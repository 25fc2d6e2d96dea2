/*
 * Rotates broadcast messages through a single TextView. setBroadcasts replaces the list from
 * server JSON, and addLoudSpeaker puts a new message at the front; both reset the index and
 * restart the rotation. A restart shows a message at once, then reschedules every INTERVAL while
 * running and more than one message exists. stop and resume pause and continue the cycle, and
 * destroy also drops the messages.
 */
package com.privetix.android.fragment.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.PlayerLoudSpeakerEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcast line in the author tab's header: who sent flowers, rewards or gifts to the video,
 * one message at a time, each for 3 seconds, the newest sent from this device first.
 */
class BroadcastManager {

	private static final long INTERVAL = 3000;

	private final Context context;
	/**
	 * Bound to the main looper, so the posted rotations run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<PlayerLoudSpeakerEntity> messages = new ArrayList<PlayerLoudSpeakerEntity>();
	private TextView broadcastView;
	private int index;
	private boolean running;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			showNext();
			// With a single message, that message stays shown and nothing more is posted; after
			// stop, running is false, so a pending run does not reschedule.
			if (running && messages.size() > 1) {
				handler.postDelayed(this, INTERVAL);
			}
		}
	};

	BroadcastManager(Context context) {
		this.context = context;
	}

	void attachHeader(View header) {
		broadcastView = (TextView) header.findViewById(R.id.tv_player_tab01_broadcast);
		broadcastView.setVisibility(View.GONE);
	}

	void setBroadcasts(JSONArray array) {
		messages.clear();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.optJSONObject(i);
				if (o != null) {
					messages.add(PlayerLoudSpeakerEntity.parse(o));
				}
			}
		}
		index = 0;
		restart();
	}

	void addLoudSpeaker(PlayerLoudSpeakerEntity entity) {
		messages.add(0, entity);
		index = 0;
		restart();
	}

	private void restart() {
		// Removing the pending post first keeps two rotation loops from running at the same time.
		handler.removeCallbacks(next);
		running = true;
		next.run();
	}

	private void showNext() {
		// Nothing is shown until attachHeader has supplied the view.
		if (broadcastView == null) {
			return;
		}
		if (messages.isEmpty()) {
			broadcastView.setVisibility(View.GONE);
			return;
		}
		// The index wraps by modulo: with 3 messages, index 4 shows the second one.
		PlayerLoudSpeakerEntity e = messages.get(index % messages.size());
		index++;
		broadcastView.setVisibility(View.VISIBLE);
		broadcastView.setText(format(e));
	}

	/** "小鱼 送出 玫瑰 x5" style text; type 3 flowers, 2 rewards (coins), 1 gifts. */
	String format(PlayerLoudSpeakerEntity e) {
		String what;
		if (e.type == 3) {
			what = context.getString(R.string.player_broadcast_flower);
		} else if (e.type == 2) {
			what = context.getString(R.string.player_broadcast_reward);
		} else {
			what = TextUtils.isEmpty(e.giftName) ? context.getString(R.string.player_broadcast_gift) : e.giftName;
		}
		return e.nickName + " " + context.getString(R.string.player_broadcast_sent) + " " + what + " x" + e.num;
	}

	void stop() {
		running = false;
		handler.removeCallbacks(next);
	}

	void resume() {
		if (!running) {
			restart();
		}
	}

	void destroy() {
		stop();
		messages.clear();
	}
}
