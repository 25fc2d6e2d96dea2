/*
 * Click handler for the first slot of the three-person grid that
 * DynamicIdolAdapter.bindHrRecommend builds. It keeps the adapter so it can reach its context and
 * trackEvent.
 */
package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificIdolRecommend;

final class HrIdolOneClickListener implements View.OnClickListener {
	private final DynamicIdolAdapter adapter;
	private final DynamicSpecificIdolRecommend recommend;

	HrIdolOneClickListener(DynamicIdolAdapter adapter, DynamicSpecificIdolRecommend recommend) {
		this.adapter = adapter;
		this.recommend = recommend;
	}

	/**
	 * Opens that person's zone by bid, then calls trackEvent with an empty string.
	 */
	@Override
	public void onClick(View v) {
		PrivetixApplication.openPersonalZoneById(adapter.context, recommend.getBid());
		adapter.trackEvent("");
	}

}
