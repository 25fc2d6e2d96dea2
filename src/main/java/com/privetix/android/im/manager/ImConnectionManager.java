package com.privetix.android.im.manager;

import android.content.Context;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.controller.ControllerCallback;
import com.privetix.android.im.dataManager.impl.ImManger;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Tells the registered IM screens when the IM goes on or off line: invokeController(0, online).
 */
public final class ImConnectionManager {

	private static final List<ControllerCallback> callbacks = new ArrayList<ControllerCallback>();

	private ImConnectionManager() {
	}

	/** Installs the IM's status listener; ImManger.init calls it once. */
	public static void listen() {
		RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
			@Override
			public void onChanged(RongIMClient.ConnectionStatus status) {
				boolean online = status == RongIMClient.ConnectionStatus.CONNECTED;
				for (ControllerCallback callback : new ArrayList<ControllerCallback>(callbacks)) {
					callback.invokeController(0, online);
				}
			}
		});
	}

	/** A screen that opens while a user is logged in but the IM is off line reconnects it. */
	public static void register(Context context, ControllerCallback callback) {
		callbacks.add(callback);
		if (!isConnected() && PrivetixApplication.userInfo != null) {
			ImManger.getInstance().connect(context);
		}
	}

	public static void unregister(ControllerCallback callback) {
		callbacks.remove(callback);
	}

	public static boolean isConnected() {
		return RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatus.CONNECTED;
	}
}
