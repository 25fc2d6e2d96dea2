/*
 * Callback for a follow request from a selected or official video card. Success hands the item's
 * bid with 1 to owner.onItemAction; failure shows a follow-failed (关注失败) toast and changes no
 * state here.
 */
package com.privetix.android.adapter;

import android.widget.Toast;
import com.privetix.android.entity.DynamicComprehensive;
import com.privetix.android.entity.DynamicOfficialVideo;
import com.privetix.android.entity.DynamicSpecificVideo;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.tools.ViewHolder;

/** Following the poster of a selected or official video: the feed shows the new state. */
class FanStateCallback extends PrivetixApi.SubscribeCallback {
	final ComprehensiveAdapter owner;
	final DynamicComprehensive item;
	final DynamicSpecificVideo specificVideo;
	final DynamicOfficialVideo officialVideo;
	final ViewHolder holder;

	FanStateCallback(ComprehensiveAdapter owner, DynamicComprehensive item, DynamicSpecificVideo specificVideo, DynamicOfficialVideo officialVideo, ViewHolder holder) {
		this.owner = owner;
		this.item = item;
		this.specificVideo = specificVideo;
		this.officialVideo = officialVideo;
		this.holder = holder;
	}

	@Override
	public void onDone() {
		// 1 marks the bid as followed; which rows change is up to onItemAction.
		owner.onItemAction(item.getBid(), 1);
	}

	@Override
	public void onError(String message) {
		Toast.makeText(owner.context, "关注失败", Toast.LENGTH_SHORT).show();
	}
}
