/*
 * Callback of a follow request for the poster of an uploaded video. On success it sets the video's
 * fan flag to 1 and passes the item's bid with 1 to the owner's onItemAction so the feed can
 * redraw. On error it only shows a follow-failed toast and changes nothing.
 */
package com.privetix.android.adapter;

import android.widget.Toast;
import com.privetix.android.entity.DynamicTabBase;
import com.privetix.android.entity.DynamicUploadVideo;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.tools.ViewHolder;

/** Following the poster of an uploaded video: the feed shows the new state. */
class UncollectCallback extends PrivetixApi.SubscribeCallback {
	final DynamicBaseTabAdapter owner;
	final DynamicTabBase item;
	final DynamicUploadVideo video;
	final ViewHolder holder;

	UncollectCallback(DynamicBaseTabAdapter owner, DynamicTabBase item, DynamicUploadVideo video, ViewHolder holder) {
		this.owner = owner;
		this.item = item;
		this.video = video;
		this.holder = holder;
	}

	@Override
	public void onDone() {
		video.setIsFan(1);
		owner.onItemAction(item.getBid(), 1);
	}

	@Override
	public void onError(String message) {
		Toast.makeText(owner.context, "关注失败", Toast.LENGTH_SHORT).show();
	}
}
