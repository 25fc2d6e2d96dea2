package com.privetix.hostsdk.api;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privetix.protocols.codec.BusEventCodec;
import com.privetix.protocols.event.BusEvent;

/**
 * Registered by PrivetixBus.init in the main process: events that the app's other processes send
 * back (aipaibus://<package>) are posted to the main process's subscribers.
 */
class PrivetixBroadcastReceiver extends BroadcastReceiver {
	private final Application mApplication;

	PrivetixBroadcastReceiver(Application application) {
		mApplication = application;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The event classes are the app's: its class loader reads them out of the extras.
		intent.setExtrasClassLoader(mApplication.getClassLoader());
		BusEvent event = BusEventCodec.fromIntent(intent);
		if (event != null && PrivetixBus.sBus != null) {
			Log.d("PrivetixBus-fromProcess", event.getClass().getName());
			PrivetixBus.sBus.post(event);
		}
	}
}
