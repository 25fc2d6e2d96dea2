/*
 * Opens a group's conversation from a group card after a server membership check. Members go
 * straight in; others are first joined through the RongIM client and enter on success, or see a
 * join-failed toast. The group id is turned into a string for both joining and the conversation,
 * so both target the same IM group. Signed-out users are sent to login, and nothing is requested.
 */
package com.privetix.android.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicSpecificGroup;
import com.privetix.android.http.PrivetixApi;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * Group card: asks whether the signed-in user is in the group (signed out, login comes first).
 * A member goes to the group's conversation; anyone else joins the group through the IM first.
 */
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
		// The signed-in user's bid must parse as an int; otherwise Integer.parseInt throws
		// NumberFormatException.
		PrivetixApi.checkGroupMember(Integer.parseInt(PrivetixApplication.userInfo.bid), group.getGid(),
				new PrivetixApi.GroupMemberCallback() {
					@Override
					public void onResult(boolean member) {
						if (member) {
							openConversation();
							return;
						}
						// Only non-members join, and the conversation opens only after onSuccess.
						RongIM.getInstance().getRongIMClient().joinGroup(String.valueOf(group.getGid()), group.getGroupName(),
								new RongIMClient.OperationCallback() {
									@Override
									public void onSuccess() {
										openConversation();
									}

									@Override
									public void onError(RongIMClient.ErrorCode code) {
										// The toast reads 加入<group name>失败 (joining the group
										// failed), and no conversation opens.
										Toast.makeText(owner.context, "加入" + group.getGroupName() + "失败", Toast.LENGTH_SHORT).show();
									}
								});
					}
				});
	}

	private void openConversation() {
		RongIM.getInstance().startConversation(owner.context, Conversation.ConversationType.GROUP,
				String.valueOf(group.getGid()), group.getGroupName());
	}
}
