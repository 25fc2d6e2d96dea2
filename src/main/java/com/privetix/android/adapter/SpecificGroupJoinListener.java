package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificGroup;

/** Group card's join row: asks whether the signed-in user is in the group. */
class SpecificGroupJoinListener extends GroupMemberCheckClick {

	SpecificGroupJoinListener(ComprehensiveAdapter owner, DynamicSpecificGroup group) {
		super(owner, group);
	}
}
