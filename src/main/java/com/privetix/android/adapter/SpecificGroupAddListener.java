package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificGroup;

/** Group card's add button: asks whether the signed-in user is in the group. */
class SpecificGroupAddListener extends GroupMemberCheckClick {

	SpecificGroupAddListener(ComprehensiveAdapter owner, DynamicSpecificGroup group) {
		super(owner, group);
	}
}
