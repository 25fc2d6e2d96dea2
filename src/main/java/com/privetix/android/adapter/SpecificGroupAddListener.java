package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicSpecificGroup;

/** Group card's add button: opens the group's conversation (a non-member joins first). */
class SpecificGroupAddListener extends GroupMemberCheckClick {

	SpecificGroupAddListener(ComprehensiveAdapter owner, DynamicSpecificGroup group) {
		super(owner, group);
	}
}
