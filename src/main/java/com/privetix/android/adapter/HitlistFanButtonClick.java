package com.privetix.android.adapter;

import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicIdolsHitlist;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.ViewHolder;

/**
 * Follow button of an idol hit list entry: follows or unfollows them (signed out, login comes
 * first), then shows the new state.
 */
class HitlistFanButtonClick implements View.OnClickListener {
	final DynamicBaseTabAdapter owner;
	final DynamicIdolsHitlist bean;
	final ViewHolder holder;
	final int viewId;
	final boolean isRank;

	HitlistFanButtonClick(DynamicBaseTabAdapter owner, DynamicIdolsHitlist bean, ViewHolder holder, int viewId) {
		this.owner = owner;
		this.bean = bean;
		this.holder = holder;
		this.viewId = viewId;
		this.isRank = true;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		if (PrivetixApplication.userInfo == null) {
			owner.startLoginForResult(0);
			return;
		}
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
				Toast.makeText(owner.context, wasFan ? "取消关注失败" : "关注失败", Toast.LENGTH_SHORT).show();
			}
		};
		String atoken = PrivetixHttp.buildSignature(owner.context);
		if (wasFan) {
			PrivetixApi.cancelSubscribe(bean.getBid(), atoken, callback);
		} else {
			PrivetixApi.addSubscribe(bean.getBid(), atoken, callback);
		}
	}
}
