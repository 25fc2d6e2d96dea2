package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialHrBase;

/** Creator card entry clicked to their zone */
class OfficialHrThirdListener extends OfficialHrFirstListener {

	OfficialHrThirdListener(ComprehensiveAdapter owner, DynamicOfficialHrBase hr) {
		super(owner, hr);
	}
}
