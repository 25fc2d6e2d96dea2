package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificSubject;

/** Activity or subject card: opens its game zone */
class SpecificSubjectGameZoneListener extends ActivityGameZoneListener {

	SpecificSubjectGameZoneListener(ComprehensiveAdapter owner, DynamicSpecificSubject item) {
		super(owner, item);
	}
}
