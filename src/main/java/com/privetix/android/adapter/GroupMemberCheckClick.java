package com.privetix.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificGroup;
import com.privetix.android.http.PrivetixApi;

/** Group card: asks whether the signed-in user is in the group (signed out, login comes first). */
abstract class GroupMemberCheckClick implements View.OnClickListener {
	final ComprehensiveAdapter owner;
	final DynamicSpecificGroup group;

	GroupMemberCheckClick(ComprehensiveAdapter owner, DynamicSpecificGroup group) {
		this.owner = owner;
		this.group = group;
	}

	@Override
	public void onClick(View v) {
		owner.trackEvent("");
		if (PrivetixApplication.userInfo == null) {
			PrivetixApplication.startLoginForResult((Activity) owner.context, 0);
			return;
		}
		PrivetixApi.checkGroupMember(Integer.parseInt(PrivetixApplication.userInfo.bid), group.getGid(),
				new PrivetixApi.GroupMemberCallback() {
					@Override
					public void onResult(boolean member) {
						Toast.makeText(owner.context, member ? "你已在" + group.getGroupName() + "中"
								: "已申请加入" + group.getGroupName(), Toast.LENGTH_SHORT).show();
					}
				});
	}
}
