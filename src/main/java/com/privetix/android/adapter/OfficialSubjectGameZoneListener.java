package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialSubject;

/** Activity or subject card: opens its game zone */
class OfficialSubjectGameZoneListener extends ActivityGameZoneListener {

	OfficialSubjectGameZoneListener(ComprehensiveAdapter owner, DynamicOfficialSubject item) {
		super(owner, item);
	}
}
