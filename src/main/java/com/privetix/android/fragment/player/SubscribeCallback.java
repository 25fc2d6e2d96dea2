/*
 * Handles the reply to following the author. It clears the fragment's subscribing flag and checks
 * the code. On success it records the fan in AccountManager, sets the fan state and refreshes the
 * count. Any other code, and a failed request, shows a toast instead.
 */
package com.privetix.android.fragment.player;

import android.content.Context;
import android.widget.Toast;

import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.tools.AccountManager;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** The reply to following the author: 0 (and 8401, already a fan) make the user a fan. */
class SubscribeCallback extends AsyncHttpResponseHandler {

	final PlayerAuthorTabFragment fragment;
	final Context context;
	final String bid;

	SubscribeCallback(PlayerAuthorTabFragment fragment, Context context, String bid) {
		this.fragment = fragment;
		this.context = context;
		this.bid = bid;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// The flag is cleared before the detach check, so a new follow is possible even if the
		// reply arrives late.
		fragment.subscribing = false;
		if (fragment.getActivity() == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(new String(body, "UTF-8"));
			int code = json.optInt("code", -1);
			// 8401 counts as success too, so the fan state and the account list still become true.
			if (code == 0 || code == 8401) {
				PlayerAssetEntity asset = PlayerDataManager.getInstance().getAssetInfo();
				// Only code 0 raises the count and shows the hint, so an 8401 reply never counts
				// twice. The count changes only if the current asset's author is still this bid,
				// so a reply for a video since left alone is ignored.
				if (code == 0 && asset != null && bid.equals(asset.bid)) {
					asset.fansNum++;
					fragment.showAddFansHint(context, true);
				}
				AccountManager.getInstance().addFan(bid);
				fragment.setFansState(true);
				fragment.updateFansCount();
			} else {
				// The server's msg is shown when present, otherwise the default failure text.
				Toast.makeText(context, json.optString("msg", "关注失败"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// A body that is not JSON is only logged, with no toast.
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		fragment.subscribing = false;
		Toast.makeText(context, "关注失败", Toast.LENGTH_SHORT).show();
	}
}
