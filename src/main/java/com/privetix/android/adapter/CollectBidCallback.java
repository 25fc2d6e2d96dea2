/*
 * Callback of an unfollow request: on success it clears the video's fan flag and tells the adapter
 * about the poster's bid with state 0; on failure it shows a short toast.
 */
package com.privetix.android.adapter;

import android.widget.Toast;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.entity.DynamicUploadVideo;
import com.privetix.android.http.PrivetixApi;

/** Unfollowing the poster of an uploaded video: the feed shows the new state. */
class CollectBidCallback extends PrivetixApi.SubscribeCallback {
	final DynamicBaseTabAdapter owner;
	final DynamicUploadVideo video;
	final DynamicTabBase item;

	CollectBidCallback(DynamicBaseTabAdapter owner, DynamicUploadVideo video, DynamicTabBase item) {
		this.owner = owner;
		this.video = video;
		this.item = item;
	}

	@Override
	public void onDone() {
		video.setIsFan(0);
		owner.onItemAction(item.getBid(), 0);
	}

	@Override
	public void onError(String message) {
		// The video and item are left as they were.
		Toast.makeText(owner.context, "取消关注失败", Toast.LENGTH_SHORT).show();
	}
}
