package com.privetix.android.adapter;

import android.view.View;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicOfficialHrBase;

/** Creator card entry clicked to their zone */
class OfficialHrThirdListener implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicOfficialHrBase hr;

	OfficialHrThirdListener(ComprehensiveAdapter owner, DynamicOfficialHrBase hr) {
		super();
		this.owner = owner;
		this.hr = hr;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		PrivetixApplication.openPersonalZoneById(owner.context, hr.getBid());
	}
}
