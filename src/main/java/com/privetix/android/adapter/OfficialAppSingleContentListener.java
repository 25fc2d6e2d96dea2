package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialApp;

/** Official app card: opens the app's page */
class OfficialAppSingleContentListener extends OfficialAppFirstContentListener {

	OfficialAppSingleContentListener(ComprehensiveAdapter owner, DynamicOfficialApp app) {
		super(owner, app);
	}
}
