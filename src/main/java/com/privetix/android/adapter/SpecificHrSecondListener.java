package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificHrBase;

/** Creator card entry clicked to their zone */
class SpecificHrSecondListener extends SpecificHrFirstListener {

	SpecificHrSecondListener(ComprehensiveAdapter owner, DynamicSpecificHrBase hr) {
		super(owner, hr);
	}
}
