package com.privetix.android.widget;

import android.app.Activity;

import com.privetix.android.R;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.tools.GiftSender;

/**
 * The video screen's reward dialog: the user's coins, a choice of how many to reward the author
 * with, and send. A guest is sent to the login first (request 39321, after which the video
 * screen opens the reward dialog again).
 */
public class SendFlowerDialog extends SendCountDialog {

	public interface SendRewardListener {
		void backSendGiftCount(int count);
	}

	static final int[] AMOUNTS = { 1, 5, 20 };

	private SendRewardListener listener;
	private String videoId;

	public SendFlowerDialog(Activity activity) {
		super(activity, R.string.zone_reward_send_title, R.string.zone_reward_send_item, AMOUNTS,
				R.string.zone_reward_send_balance, R.string.zone_reward_send_not_enough, 39321);
	}

	public void setSendFlowerListener(SendRewardListener listener) {
		this.listener = listener;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	@Override
	int balanceOf(int flower, int coin) {
		return coin;
	}

	/** Rewards the video's author with the chosen amount. */
	@Override
	void send(GiftSender sender, int position, int amount) {
		String bid = PlayerDataManager.getInstance().getAssetInfo() == null ? "" : PlayerDataManager.getInstance().getAssetInfo().bid;
		sender.rewardMoney(activity, videoId, bid, String.valueOf(amount), 0, position, activity.getString(R.string.zone_reward_send_name), 0);
	}

	@Override
	void onSent(int num, String name) {
		PlayerDataManager.getInstance().onGiftSent(2, null, num, name);
		if (listener != null) {
			listener.backSendGiftCount(num);
		}
	}
}
