package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialHrBase;

/** Creator card entry clicked to their zone */
class OfficialHrSecondListener extends OfficialHrFirstListener {

	OfficialHrSecondListener(ComprehensiveAdapter owner, DynamicOfficialHrBase hr) {
		super(owner, hr);
	}
}
