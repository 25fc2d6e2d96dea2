package com.privetix.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.callback.GiftRewardCallback;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.tools.GiftSender;

/**
 * The video screen's reward dialog: the user's coins, a choice of how many to reward the author
 * with, and send. A guest is sent to the login first (request 39321, after which the video
 * screen opens the reward dialog again).
 */
public class SendFlowerDialog extends Dialog {

	public interface SendRewardListener {
		void backSendGiftCount(int count);
	}

	static final int[] AMOUNTS = { 1, 5, 20 };

	private final Activity activity;
	private final TextView balanceView;
	private final ListView listView;
	private SendRewardListener listener;
	private String videoId;
	int coins = -1;

	public SendFlowerDialog(Activity activity) {
		super(activity, R.style.exit_dialog);
		this.activity = activity;
		setContentView(R.layout.dialog_send_gift);
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.tv_send_title)).setText(R.string.zone_reward_send_title);
		balanceView = (TextView) findViewById(R.id.tv_send_balance);
		listView = (ListView) findViewById(R.id.lv_send_items);
		String[] names = new String[AMOUNTS.length];
		for (int i = 0; i < AMOUNTS.length; i++) {
			names[i] = activity.getString(R.string.zone_reward_send_item, AMOUNTS[i]);
		}
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names));
		listView.setItemChecked(0, true);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	public void setSendFlowerListener(SendRewardListener listener) {
		this.listener = listener;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	@Override
	public void show() {
		super.show();
		if (PrivetixApplication.userInfo == null) {
			balanceView.setText(R.string.send_need_login);
		} else {
			loadBalance();
		}
	}

	/** After the login the dialog shows the new user's coins. */
	public void refreshAfterLogin(Context context, String userBid, int flag) {
		loadBalance();
	}

	private void loadBalance() {
		Wallet.load(activity, new Wallet.Callback() {
			@Override
			public void onWallet(int flower, int coin) {
				coins = coin;
				balanceView.setText(activity.getString(R.string.zone_reward_send_balance, coin));
			}
		});
	}

	/** Rewards the video's author with the chosen amount. */
	private void send() {
		if (PrivetixApplication.userInfo == null) {
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 39321);
			return;
		}
		int position = listView.getCheckedItemPosition();
		final int amount = AMOUNTS[position < 0 ? 0 : position];
		if (coins >= 0 && amount > coins) {
			Toast.makeText(activity, R.string.zone_reward_send_not_enough, Toast.LENGTH_SHORT).show();
			return;
		}
		GiftSender sender = new GiftSender();
		sender.setRewardListener(new GiftRewardCallback() {
			@Override
			public void onGiftSent(int position, Integer num, String name, String smallPic, String bigPic, int pos, int rawPrice) {
				coins -= num;
				balanceView.setText(activity.getString(R.string.zone_reward_send_balance, coins));
				PlayerDataManager.getInstance().onGiftSent(2, null, num, name);
				if (listener != null) {
					listener.backSendGiftCount(num);
				}
				dismiss();
			}
		});
		String bid = PlayerDataManager.getInstance().getAssetInfo() == null ? "" : PlayerDataManager.getInstance().getAssetInfo().bid;
		sender.rewardMoney(activity, videoId, bid, String.valueOf(amount), 0, position, activity.getString(R.string.zone_reward_send_name), 0);
	}
}
