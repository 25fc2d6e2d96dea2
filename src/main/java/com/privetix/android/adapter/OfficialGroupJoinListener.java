package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialGroup;

/** Group card's join row: opens the group's conversation (a non-member joins first). */
class OfficialGroupJoinListener extends GroupMemberCheckClick {

	OfficialGroupJoinListener(ComprehensiveAdapter owner, DynamicOfficialGroup group) {
		super(owner, group);
	}
}
