package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialApp;

/** Official app card: opens the app's page */
class OfficialAppThirdContentListener extends OfficialAppFirstContentListener {

	OfficialAppThirdContentListener(ComprehensiveAdapter owner, DynamicOfficialApp app) {
		super(owner, app);
	}
}
