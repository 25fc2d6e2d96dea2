/*
 * Finishes a follow (setFan 1) or unfollow started from a card. Either outcome first dismisses the
 * loading dialog. Success then hands bid and setFan to owner.onItemAction, and failure shows a
 * toast chosen by setFan.
 */
package com.privetix.android.adapter;

import android.app.Dialog;
import android.widget.Toast;
import com.privetix.android.http.PrivetixApi;

/** Follow (setFan 1) or unfollow of user bid from a card; the loading dialog closes either way. */
class JoinGroupCallback extends PrivetixApi.SubscribeCallback {
	final ComprehensiveAdapter owner;
	final int setFan;
	final int bid;
	final int position;
	final Dialog loadingDialog;

	JoinGroupCallback(ComprehensiveAdapter owner, int setFan, int bid, int position, Dialog loadingDialog) {
		this.owner = owner;
		this.setFan = setFan;
		this.bid = bid;
		this.position = position;
		this.loadingDialog = loadingDialog;
	}

	@Override
	public void onDone() {
		// Dismissed before the update so the dialog closes even if the update fails.
		loadingDialog.dismiss();
		owner.onItemAction(bid, setFan);
	}

	@Override
	public void onError(String message) {
		loadingDialog.dismiss();
		Toast.makeText(owner.context, setFan == 1 ? "关注失败" : "取消关注失败", Toast.LENGTH_SHORT).show();
	}
}
