package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialGroup;

/** Group card's join row: asks whether the signed-in user is in the group. */
class OfficialGroupJoinListener extends GroupMemberCheckClick {

	OfficialGroupJoinListener(ComprehensiveAdapter owner, DynamicOfficialGroup group) {
		super(owner, group);
	}
}
