package com.privetix.android.widget;

import android.app.Activity;

import com.privetix.android.R;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.tools.GiftSender;

/**
 * The video screen's flower dialog: the user's flowers, a choice of how many to give the author,
 * and send. A guest is sent to the login first (request 34952).
 */
public class SendGiftDialog extends SendCountDialog {

	public interface SendGiftListener {
		void backSendGiftCount(int count);
	}

	static final int[] COUNTS = { 1, 10, 99 };

	private SendGiftListener listener;
	private String bid;
	private String videoId;

	public SendGiftDialog(Activity activity) {
		super(activity, R.string.send_flower_title, R.string.send_flower_item, COUNTS,
				R.string.send_flower_balance, R.string.send_flower_not_enough, 34952);
	}

	public void setSendGiftListener(SendGiftListener listener) {
		this.listener = listener;
	}

	/** The author the flowers go to. */
	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	@Override
	int balanceOf(int flower, int coin) {
		return flower;
	}

	@Override
	void send(GiftSender sender, int position, int count) {
		sender.sendFlower(activity, videoId, bid, String.valueOf(count), position, activity.getString(R.string.send_flower_name), 0);
	}

	@Override
	void onSent(int num, String name) {
		PlayerDataManager.getInstance().onGiftSent(1, null, num, name);
		if (listener != null) {
			listener.backSendGiftCount(num);
		}
	}
}
