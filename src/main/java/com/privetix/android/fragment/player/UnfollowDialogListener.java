/*
 * Unfollows the author when the left dialog button is pressed. After the server confirms, the bid
 * is removed from AccountManager, the fan state turns false, and the fan count drops by one
 * without going below zero.
 */
package com.privetix.android.fragment.player;

import android.app.Dialog;

import com.privetix.android.entity.PlayerAssetEntity;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.AccountManager;
import com.privetix.android.tools.DialogManager;

/** "取消粉TA" (the left button) stops following the author; "我知道了" only closes. */
class UnfollowDialogListener implements DialogManager.DialogButtonClickListener {

	final PlayerAuthorTabFragment fragment;

	UnfollowDialogListener(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onYesClick(Dialog dialog) {
	}

	@Override
	public void onNoClick(Dialog dialog) {
		// The asset is read at click time and captured, so onDone changes that asset even if
		// another video was loaded meanwhile.
		final PlayerAssetEntity asset = PlayerDataManager.getInstance().getAssetInfo();
		if (asset == null) {
			return;
		}
		PrivetixApi.cancelSubscribe(Integer.parseInt(asset.bid), PrivetixHttp.buildSignature(fragment.context),
				new PrivetixApi.SubscribeCallback() {
					@Override
					public void onDone() {
						// The account and count updates are skipped if the fragment has left its
						// activity.
						if (fragment.getActivity() == null) {
							return;
						}
						AccountManager.getInstance().removeFan(asset.bid);
						fragment.setFansState(false);
						fragment.showAddFansHint(fragment.context, false);
						// A count of 0 stays at 0.
						if (asset.fansNum > 0) {
							asset.fansNum--;
						}
						fragment.updateFansCount();
					}
				});
	}
}
