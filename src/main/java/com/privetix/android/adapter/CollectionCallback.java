package com.privetix.android.adapter;

import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixApi;

/**
 * Collect button of a video: once its state is known, a collected video is taken out of the
 * playlist that holds it and any other is saved to the user's playlist.
 */
class CollectionCallback extends PrivetixApi.VideoCollectionCallback {
	final DynamicBaseTabAdapter owner;
	final String assetId;

	CollectionCallback(DynamicBaseTabAdapter owner, String assetId) {
		this.owner = owner;
		this.assetId = assetId;
	}

	@Override
	public void onStatus(final boolean collected, String id) {
		if (PrivetixApplication.userInfo == null) {
			owner.startLoginForResult(0);
			return;
		}
		PrivetixApi.updateVideoCollection(collected ? id : PrivetixApplication.userInfo.bid, assetId, !collected,
				new PrivetixApi.VideoCollectionCallback() {
					@Override
					public void onDone() {
						Toast.makeText(owner.context, collected ? "已取消收藏" : "收藏成功", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(String message) {
						Toast.makeText(owner.context, "操作失败", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void onError(String message) {
		Toast.makeText(owner.context, "操作失败", Toast.LENGTH_SHORT).show();
	}
}
