package com.privetix.android.im;

import android.app.Activity;
import android.content.Context;

import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.entity.ImFriend;
import com.privetix.android.im.manager.ImConnectionManager;

import io.rong.imkit.RongIM;

/**
 * Opens the private chat with a friend; an IM that is off line is reconnected on the way.
 */
public final class ImChatOpener {

	private ImChatOpener() {
	}

	public static void open(Context context, Activity activity, ImFriend friend) {
		if (!ImConnectionManager.isConnected()) {
			ImManger.getInstance().connect(context);
		}
		RongIM.getInstance().startPrivateChat(activity, friend.getBid(), friend.getNickname());
	}
}
