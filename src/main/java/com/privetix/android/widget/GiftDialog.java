/*
 * showGiftList sizes and shows the window, then refresh fills the list from the gift list request
 * and the balance from Wallet; send checks login, the checked row and the coins before GiftSender
 * validates the gift. The list rows, the gifts and coins are shared between these steps, with each
 * row position matching its gift's index.
 */
package com.privetix.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.base.BaseVideoActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.callback.GiftRewardCallback;
import com.privetix.android.entity.GiftInfo;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.DialogManager;
import com.privetix.android.tools.GiftSender;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The video screen's gift dialog: the gifts with their prices in coins, the user's coins, and
 * send one to the author. A guest is sent to the login first (request 209, then refresh()).
 */
public class GiftDialog extends Dialog {

	public interface DialogStateListener {
		void onDialogDismiss();
	}

	private final Activity activity;
	private final TextView balanceView;
	private final ListView listView;
	private final List<GiftInfo> gifts = new ArrayList<GiftInfo>();
	/**
	 * -1 means the balance is not known yet, and send then skips the coin check.
	 */
	int coins = -1;

	public GiftDialog(Activity activity) {
		super(activity, R.style.exit_dialog);
		this.activity = activity;
		setContentView(R.layout.dialog_send_gift);
		setCanceledOnTouchOutside(true);
		((TextView) findViewById(R.id.tv_send_title)).setText(R.string.send_gift_title);
		balanceView = (TextView) findViewById(R.id.tv_send_balance);
		listView = (ListView) findViewById(R.id.lv_send_items);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	public void setDialogStateListener(final DialogStateListener listener) {
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onDialogDismiss();
			}
		});
	}

	/** Opens at the given height, at the bottom or (landscape full screen) on the right. */
	public void showGiftList(int height, DialogManager.Type type) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = height;
		// Full-screen right placement wraps the content's width; any other type spans the screen's
		// width.
		params.width = type == DialogManager.Type.FULLSCREEN_RIGHT ? ViewGroup.LayoutParams.WRAP_CONTENT
				: ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
		getWindow().setGravity(type == DialogManager.Type.FULLSCREEN_RIGHT ? Gravity.RIGHT : Gravity.BOTTOM);
		show();
		// Shown before loading so the dialog opens at once and fills in when the responses arrive.
		refresh();
	}

	/** Loads the gifts and the user's coins again. */
	public void refresh() {
		PrivetixHttp.getWithoutParams(activity, "http://stats.platform.example/apps/gift.php?action=gift&mod=list",
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] body) {
						try {
							JSONArray data = new JSONObject(new String(body, "UTF-8")).optJSONArray("data");
							// Cleared only after the body has parsed, so a response that is not
							// JSON keeps the previous list.
							gifts.clear();
							List<String> names = new ArrayList<String>();
							for (int i = 0; data != null && i < data.length(); i++) {
								GiftInfo gift = new GiftInfo(data.getJSONObject(i));
								gifts.add(gift);
								names.add(activity.getString(R.string.send_gift_item, gift.giftName, gift.getRawPrice()));
							}
							listView.setAdapter(new ArrayAdapter<String>(activity,
									android.R.layout.simple_list_item_single_choice, names));
							if (!gifts.isEmpty()) {
								// The first gift is preselected, so send has a row to use without
								// a tap.
								listView.setItemChecked(0, true);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
					}
				});
		// A guest gets a login prompt in place of the balance, and coins keeps its earlier value.
		if (PrivetixApplication.userInfo == null) {
			balanceView.setText(R.string.send_need_login);
		} else {
			Wallet.load(activity, new Wallet.Callback() {
				@Override
				public void onWallet(int flower, int coin) {
					coins = coin;
					balanceView.setText(activity.getString(R.string.send_coin_balance, coin));
				}
			});
		}
	}

	private void send() {
		if (PrivetixApplication.userInfo == null) {
			// Request code 209 is what the activity's result handling receives for this login.
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 209);
			return;
		}
		int position = listView.getCheckedItemPosition();
		// Guards against no checked row (-1) and a position left over from a longer list before a
		// refresh.
		if (position < 0 || position >= gifts.size()) {
			return;
		}
		final GiftInfo gift = gifts.get(position);
		// Example: with 20 coins a gift priced 30 is refused here; with an unknown balance (-1) it
		// goes on to GiftSender.
		if (coins >= 0 && gift.getRawPrice() > coins) {
			Toast.makeText(activity, R.string.send_coin_not_enough, Toast.LENGTH_SHORT).show();
			return;
		}
		// The owning activity must be a BaseVideoActivity, or this cast throws.
		VideoInfo video = ((BaseVideoActivity) activity).getVideoInfo();
		GiftSender sender = new GiftSender();
		sender.setRewardListener(new GiftRewardCallback() {
			@Override
			public void onGiftSent(int position, Integer num, String name, String smallPic, String bigPic, int pos, int rawPrice) {
				// The balance is updated locally from the reported price and count: 40 coins,
				// price 10, two sent leaves 20.
				coins -= rawPrice * num;
				balanceView.setText(activity.getString(R.string.send_coin_balance, coins));
				PlayerDataManager.getInstance().onGiftSent(3, smallPic, num, name);
				Toast.makeText(activity, activity.getString(R.string.send_gift_done, name), Toast.LENGTH_SHORT).show();
			}
		});
		// The checked position and gift go to GiftSender, whose listener above reports a
		// successful send.
		sender.validateGift(activity, video.gameid, "video", video.bid, video.id, position, gift, "1");
	}
}
