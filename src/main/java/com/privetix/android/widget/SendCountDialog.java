/*
 * Common base of the flower and reward dialogs. The constructor builds a single-choice list of
 * labels from counts and itemText, and show loads the balance through Wallet when a user is logged
 * in. The send button checks the login, then checks the chosen count against the loaded balance,
 * then hands a GiftSender to the subclass's send. When the sender reports success, the balance
 * shown is lowered, onSent runs and the dialog closes. Each subclass picks its balance from the
 * wallet through balanceOf.
 */
package com.privetix.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.callback.GiftRewardCallback;
import com.privetix.android.tools.GiftSender;

/**
 * The video screen's send dialogs (flowers, reward): the user's balance, a choice of how many to
 * send the author, and send. A guest is sent to the login first (with the subclass's request).
 */
abstract class SendCountDialog extends Dialog {

	final Activity activity;
	private final TextView balanceView;
	private final ListView listView;
	private final int[] counts;
	private final int balanceText;
	private final int notEnoughText;
	/**
	 * Request code for the login activity, so the calling activity can tell which dialog asked for
	 * the login.
	 */
	private final int loginRequest;
	/** The balance shown, -1 until it has loaded. */
	int balance = -1;

	SendCountDialog(Activity activity, int titleText, int itemText, int[] counts, int balanceText, int notEnoughText,
			int loginRequest) {
		super(activity, R.style.exit_dialog);
		this.activity = activity;
		this.counts = counts;
		this.balanceText = balanceText;
		this.notEnoughText = notEnoughText;
		this.loginRequest = loginRequest;
		setContentView(R.layout.dialog_send_gift);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.tv_send_title)).setText(titleText);
		balanceView = (TextView) findViewById(R.id.tv_send_balance);
		listView = (ListView) findViewById(R.id.lv_send_items);
		String[] names = new String[counts.length];
		for (int i = 0; i < counts.length; i++) {
			// itemText is a format string that takes one number; a count of 10 is filled in to
			// make that row's label.
			names[i] = activity.getString(itemText, counts[i]);
		}
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, names));
		// Preselects the first count so there is a choice before the user taps anything.
		listView.setItemChecked(0, true);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	/** The part of the wallet this dialog sends. */
	abstract int balanceOf(int flower, int coin);

	/** Sends count (the item at position) through sender. */
	abstract void send(GiftSender sender, int position, int count);

	/** num were sent under name. */
	abstract void onSent(int num, String name);

	@Override
	public void show() {
		super.show();
		if (PrivetixApplication.userInfo == null) {
			balanceView.setText(R.string.send_need_login);
		} else {
			loadBalance();
		}
	}

	/** After the login the dialog shows the new user's balance. */
	public void refreshAfterLogin(Context context, String userBid, int flag) {
		// The parameters are not used; this reloads the balance for whoever is now logged in.
		loadBalance();
	}

	private void loadBalance() {
		// The reply comes back asynchronously. Until then balance keeps its last value, -1 at
		// first, and send skips its balance check.
		Wallet.load(activity, new Wallet.Callback() {
			@Override
			public void onWallet(int flower, int coin) {
				balance = balanceOf(flower, coin);
				balanceView.setText(activity.getString(balanceText, balance));
			}
		});
	}

	private void send() {
		if (PrivetixApplication.userInfo == null) {
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), loginRequest);
			return;
		}
		int position = listView.getCheckedItemPosition();
		// With nothing checked, the first count is used.
		final int count = counts[position < 0 ? 0 : position];
		// A balance that has not loaded (-1) lets any count through. With a balance of 5 and a
		// count of 10, the not-enough toast shows and nothing is sent.
		if (balance >= 0 && count > balance) {
			Toast.makeText(activity, notEnoughText, Toast.LENGTH_SHORT).show();
			return;
		}
		GiftSender sender = new GiftSender();
		sender.setRewardListener(new GiftRewardCallback() {
			@Override
			public void onGiftSent(int position, Integer num, String name, String smallPic, String bigPic, int pos, int rawPrice) {
				if (balance >= 0) {
					// Subtracts the sent number locally instead of loading the wallet again.
					balance -= num;
					balanceView.setText(activity.getString(balanceText, balance));
				}
				onSent(num, name);
				dismiss();
			}
		});
		// Called last, so the reward listener is in place before any reply arrives.
		send(sender, position, count);
	}
}
