/*
 * Callback for an unfollow request from a selected or official video card. Success hands the
 * item's bid with 0 to owner.onItemAction; failure shows an unfollow-failed toast.
 */
package com.privetix.android.adapter;

import android.widget.Toast;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicOfficialVideo;
import com.privetix.android.entity.DynamicSpecificVideo;
import com.privetix.android.http.PrivetixApi;

/** Unfollowing the poster of a selected or official video: the feed shows the new state. */
class FanSetCallback extends PrivetixApi.SubscribeCallback {
	final ComprehensiveAdapter owner;
	final DynamicSpecificVideo specificVideo;
	final DynamicOfficialVideo officialVideo;
	final DynamicComprehensive item;

	FanSetCallback(ComprehensiveAdapter owner, DynamicSpecificVideo specificVideo, DynamicOfficialVideo officialVideo, DynamicComprehensive item) {
		this.owner = owner;
		this.specificVideo = specificVideo;
		this.officialVideo = officialVideo;
		this.item = item;
	}

	@Override
	public void onDone() {
		// 0 marks the bid as no longer followed, the counterpart of FanStateCallback's 1.
		owner.onItemAction(item.getBid(), 0);
	}

	@Override
	public void onError(String message) {
		Toast.makeText(owner.context, "取消关注失败", Toast.LENGTH_SHORT).show();
	}
}
