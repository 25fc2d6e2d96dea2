/*
 * Follows or unfollows a creator from a feed entry, choosing by the bean's isFan flag at click
 * time. A signed-out user is sent to login and no request goes out. On success the callback flips
 * the flag and swaps the button icon. Unless the entry is a rank card, it also hands the bid and
 * new state to owner.onItemAction.
 */
package com.privetix.android.adapter;

import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicHrBase;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.ViewHolder;

/**
 * Follow button of a creator entry: follows or unfollows them (signed out, login comes first),
 * then shows the new state; outside rank cards the feed's other items of that user follow suit.
 */
class FanButtonClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicHrBase bean;
	final ViewHolder holder;
	final int viewId;
	/**
	 * HitlistFanButtonClick passes true, so hit list entries skip the onItemAction update.
	 */
	final boolean isRank;

	FanButtonClick(DynamicBaseTabAdapter owner, DynamicHrBase bean, ViewHolder holder, int viewId, boolean isRank) {
		this.owner = owner;
		this.bean = bean;
		this.holder = holder;
		this.viewId = viewId;
		this.isRank = isRank;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		if (PrivetixApplication.userInfo == null) {
			owner.startLoginForResult(0);
			return;
		}
		// Captured before the request so the callback flips from the state the request was made
		// for. For example, 1 sends cancelSubscribe, and onDone then stores 0 and shows ic_fen_no.
		final boolean wasFan = bean.getIsFan() == 1;
		PrivetixApi.SubscribeCallback callback = new PrivetixApi.SubscribeCallback() {
			@Override
			public void onDone() {
				int isFan = wasFan ? 0 : 1;
				bean.setIsFan(isFan);
				holder.setImageResource(viewId, isFan == 1 ? R.drawable.ic_fen_yes : R.drawable.ic_fen_no);
				if (!isRank) {
					owner.onItemAction(bean.getBid(), isFan);
				}
			}

			@Override
			public void onError(String message) {
				// The toast says unfollow failed or follow failed; flag and icon stay as they
				// were.
				Toast.makeText(owner.context, wasFan ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT).show();
			}
		};
		// Signature is built from the current context and sent with the bid.
		String atoken = PrivetixHttp.buildSignature(owner.context);
		if (wasFan) {
			PrivetixApi.cancelSubscribe(bean.getBid(), atoken, callback);
		} else {
			PrivetixApi.addSubscribe(bean.getBid(), atoken, callback);
		}
	}
}
