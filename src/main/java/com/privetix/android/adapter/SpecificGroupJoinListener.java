package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificGroup;

/** Group card's join row: opens the group's conversation (a non-member joins first). */
class SpecificGroupJoinListener extends GroupMemberCheckClick {

	SpecificGroupJoinListener(ComprehensiveAdapter owner, DynamicSpecificGroup group) {
		super(owner, group);
	}
}
