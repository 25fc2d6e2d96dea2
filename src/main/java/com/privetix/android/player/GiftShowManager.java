package com.privetix.android.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.PlayerShowGiftEntity;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the gifts sent to a video over its player, one after another (each for 2 seconds), in the
 * container loadGifts names; tells the listener when the last one is done. Hidden while a dialog
 * covers the player.
 */
public class GiftShowManager {

	public interface GiftToVideoListener {
		void onGiftRunFinish();
	}

	private static final long GIFT_TIME = 2000;
	private static GiftShowManager instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<PlayerShowGiftEntity> queue = new ArrayList<PlayerShowGiftEntity>();
	private RelativeLayout container;
	private View giftView;
	private boolean visible = true;
	private GiftToVideoListener listener;

	public static synchronized GiftShowManager getInstance() {
		if (instance == null) {
			instance = new GiftShowManager();
		}
		return instance;
	}

	/** Stops and forgets what runs, e.g. when the video changes or the screen goes. */
	public void reset(Activity activity) {
		handler.removeCallbacksAndMessages(null);
		queue.clear();
		if (container != null && giftView != null) {
			container.removeView(giftView);
		}
		giftView = null;
		container = null;
		listener = null;
	}

	/** Where the gifts of the video run next. */
	public void loadGifts(Activity activity, String videoId, RelativeLayout container) {
		this.container = container;
	}

	public void setGiftToVideoListener(GiftToVideoListener listener) {
		this.listener = listener;
	}

	public void showGifts(Activity activity, List<PlayerShowGiftEntity> gifts) {
		boolean idle = isIdle();
		queue.addAll(gifts);
		if (idle) {
			showNext(activity);
		}
	}

	private void showNext(final Activity activity) {
		if (container != null && giftView != null) {
			container.removeView(giftView);
			giftView = null;
		}
		if (queue.isEmpty() || container == null || activity.isFinishing()) {
			queue.clear();
			if (listener != null) {
				GiftToVideoListener l = listener;
				listener = null;
				l.onGiftRunFinish();
			}
			return;
		}
		PlayerShowGiftEntity gift = queue.remove(0);
		giftView = LayoutInflater.from(activity).inflate(R.layout.gift_toast_container, container, false);
		ImageLoaderTools.displayUrl(gift.img, (ImageView) giftView.findViewById(R.id.iv_gift_img), new ImageOptions());
		((TextView) giftView.findViewById(R.id.tv_gift_count)).setText(gift.nickName + " " + gift.giftName + " X" + gift.num);
		giftView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		container.addView(giftView);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showNext(activity);
			}
		}, GIFT_TIME);
	}

	public void setGiftVisible(boolean visible) {
		this.visible = visible;
		if (giftView != null) {
			giftView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/** No gift is running or waiting. */
	public boolean isIdle() {
		return giftView == null && queue.isEmpty();
	}

	/** A gift is on the screen. */
	public boolean isPlaying() {
		return giftView != null && visible;
	}
}
