package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificHrBase;

/** Creator card entry clicked to their zone */
class SpecificHrThirdListener extends SpecificHrFirstListener {

	SpecificHrThirdListener(ComprehensiveAdapter owner, DynamicSpecificHrBase hr) {
		super(owner, hr);
	}
}
