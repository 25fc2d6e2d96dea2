package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialGroup;

/** Group card's add button: opens the group's conversation (a non-member joins first). */
class OfficialGroupAddListener extends GroupMemberCheckClick {

	OfficialGroupAddListener(ComprehensiveAdapter owner, DynamicOfficialGroup group) {
		super(owner, group);
	}
}
