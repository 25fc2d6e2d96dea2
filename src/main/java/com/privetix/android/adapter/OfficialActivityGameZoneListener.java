package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialActivity;

/** Activity or subject card: opens its game zone */
class OfficialActivityGameZoneListener extends ActivityGameZoneListener {

	OfficialActivityGameZoneListener(ComprehensiveAdapter owner, DynamicOfficialActivity item) {
		super(owner, item);
	}
}
