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
 * The video screen's flower dialog: the user's flowers, a choice of how many to give the author,
 * and send. A guest is sent to the login first (request 34952).
 */
public class SendGiftDialog extends Dialog {

	public interface SendGiftListener {
		void backSendGiftCount(int count);
	}

	static final int[] COUNTS = { 1, 10, 99 };

	private final Activity activity;
	private final TextView balanceView;
	private final ListView listView;
	private SendGiftListener listener;
	private String bid;
	private String videoId;
	int flowers = -1;

	public SendGiftDialog(Activity activity) {
		super(activity, R.style.exit_dialog);
		this.activity = activity;
		setContentView(R.layout.dialog_send_gift);
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.tv_send_title)).setText(R.string.send_flower_title);
		balanceView = (TextView) findViewById(R.id.tv_send_balance);
		listView = (ListView) findViewById(R.id.lv_send_items);
		String[] names = new String[COUNTS.length];
		for (int i = 0; i < COUNTS.length; i++) {
			names[i] = activity.getString(R.string.send_flower_item, COUNTS[i]);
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
	public void show() {
		super.show();
		if (PrivetixApplication.userInfo == null) {
			balanceView.setText(R.string.send_need_login);
		} else {
			loadBalance();
		}
	}

	/** After the login the dialog shows the new user's flowers. */
	public void refreshAfterLogin(Context context, String userBid, int flag) {
		loadBalance();
	}

	private void loadBalance() {
		Wallet.load(activity, new Wallet.Callback() {
			@Override
			public void onWallet(int flower, int coin) {
				flowers = flower;
				balanceView.setText(activity.getString(R.string.send_flower_balance, flower));
			}
		});
	}

	private void send() {
		if (PrivetixApplication.userInfo == null) {
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 34952);
			return;
		}
		int position = listView.getCheckedItemPosition();
		final int count = COUNTS[position < 0 ? 0 : position];
		if (flowers >= 0 && count > flowers) {
			Toast.makeText(activity, R.string.send_flower_not_enough, Toast.LENGTH_SHORT).show();
			return;
		}
		GiftSender sender = new GiftSender();
		sender.setRewardListener(new GiftRewardCallback() {
			@Override
			public void onGiftSent(int position, Integer num, String name, String smallPic, String bigPic, int pos, int rawPrice) {
				flowers -= num;
				balanceView.setText(activity.getString(R.string.send_flower_balance, flowers));
				PlayerDataManager.getInstance().onGiftSent(1, null, num, name);
				if (listener != null) {
					listener.backSendGiftCount(num);
				}
				dismiss();
			}
		});
		sender.sendFlower(activity, videoId, bid, String.valueOf(count), position, activity.getString(R.string.send_flower_name), 0);
	}
}
