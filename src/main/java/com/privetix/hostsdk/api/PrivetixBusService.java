/*
 * Runs the bus's service side in whatever process the subclass is declared in. ACTION_INIT unpacks
 * the params, passes the subclass's dir and activity names to PrivetixBus._init, and calls main
 * only when that was the first init for this class. ACTION_EVENT decodes an event that the main
 * process sent through post and delivers it again to local subscribers and to its target addons.
 */
package com.privetix.hostsdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.privetix.protocols.Protocols;
import com.privetix.protocols.codec.BusEventCodec;
import com.privetix.protocols.event.BusEvent;

import java.util.HashMap;
import java.util.Set;

/**
 * Subclass this and start it through PrivetixBus.init. It handles ACTION_INIT and ACTION_EVENT
 * intents.
 */
public abstract class PrivetixBusService extends Service {
	/**
	 * 使用AipaiBus的应用程序apk路径
	 * 
	 * @return
	 */
	public abstract String getAddonApkDirName();

	/**
	 * 所有插件的入口Activity类名，如果一个apk包含多个入口Activity类，应该返回多个类名
	 * 
	 * @return
	 */
	public abstract String[] getContainerActivityNames();

	/**
	 * PrivetixBus不在sdk里面初始化，初始化在AipaiBusService里面
	 * 
	 * @param params
	 */
	protected abstract void main(HashMap<String, Bundle> params);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// 可能会多次调用
		String action = intent.getAction();
		if (Protocols.Bus.ACTION_INIT.equals(action)) {
			HashMap<String, Bundle> params = null;
			// Each top-level key maps back to the Bundle that init stored under it. If the extra
			// is missing, main receives null params.
			Bundle b = intent.getBundleExtra(Protocols.Bus.EXTRA_PARAMS);
			if (b != null) {
				Set<String> keys = b.keySet();
				params = new HashMap<String, Bundle>();
				for (String key : keys) {
					params.put(key, (Bundle) b.get(key));
				}
			}
			if (PrivetixBus._init(getApplication(), getClass(), getAddonApkDirName(), getContainerActivityNames(), params)) {
				main(params);
			}
		} else if (Protocols.Bus.ACTION_EVENT.equals(action)) {
			// Only applied outside the main process, because PrivetixBus.post has already delivered
			// the event in the main process.
			if (ProcessUtil.isAnotherProcess(getApplication())) {
				BusEvent event = BusEventCodec.fromIntent(intent);
				if (event != null) {
					Log.d("PrivetixBus-postFrMainProc", event.getClass().getName());
					PrivetixBus._post(event.getToAddonDir(), event.getToAddonName(), event);
				}
			}
		}
		// Not sticky, so after killing the service the system does not restart it with a null
		// intent.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
