package com.privetix.android.adapter;

import com.privetix.android.entity.DynamicOfficialGroup;

/** Group card's add button: asks whether the signed-in user is in the group. */
class OfficialGroupAddListener extends GroupMemberCheckClick {

	OfficialGroupAddListener(ComprehensiveAdapter owner, DynamicOfficialGroup group) {
		super(owner, group);
	}
}
