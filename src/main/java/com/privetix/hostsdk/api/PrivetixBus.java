/*
 * Routes BusEvents through one static EventBus to local subscribers and, through PluginDispatcher,
 * to addon apks grouped by base dir. It also tracks the load result of each addon. init runs only
 * in the main process: it registers a package-scoped broadcast receiver, builds the bus and starts
 * the given service with ACTION_INIT. That service calls _init, which scans the addon dir and
 * records the addon names in apksMap. Load results arriving through a DispatchListener fill
 * sInitResults, post a per-addon event, and post an all-done event once every scanned addon of
 * that dir has answered.
 */
package com.privetix.hostsdk.api;

import de.greenrobot.event.EventBus;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.hostsdk.AddonHost;
import com.privetix.hostsdk.PackageContextList;
import com.privetix.hostsdk.PluginDispatcher;
import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.Protocols;
import com.privetix.protocols.codec.BusEventCodec;
import com.privetix.protocols.event.BusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Static event bus shared by the host main process, the PrivetixBusService process and the loaded
 * addons. Addon traffic goes through PluginDispatcher. Outside the main process, every locally
 * posted event is also broadcast back to the main process.
 */
public class PrivetixBus {

	/**
	 * Init results are keyed by addon base dir, then by apk file name, with the value meaning
	 * resultCode == 0. apksMap holds the addon names that scanAssetApks returned for each dir.
	 */
	static HashMap<String, HashMap<String, Boolean>> sInitResults = new HashMap<String, HashMap<String, Boolean>>();
	static HashMap<String, String[]> apksMap = new HashMap<String, String[]>();

	/**
	 * Created lazily by whichever of init or _init runs first in the process.
	 * throwSubscriberException makes an exception in a subscriber come out of post instead of only
	 * being logged.
	 */
	static EventBus sBus;
	/**
	 * Service classes passed to init in this process. post starts each one with the event unless
	 * _init has already run for it here.
	 */
	private static ArrayList<Class<? extends Service>> sPrivetixBusServices = new ArrayList<Class<? extends Service>>();
	/**
	 * Service classes for which _init has already scanned addons in this process. Membership
	 * decides between a first scan and a replay.
	 */
	private static ArrayList<Class<? extends Service>> sPrivetixBusServices_inited = new ArrayList<Class<? extends Service>>();
	static Application sApplication;
	/**
	 * Gates _post and the register methods. init sets it in the main process, and _init sets it
	 * wherever the service runs.
	 */
	private static boolean isInited = false;
	/**
	 * Created and registered by the first init call in the process. Later calls reuse it.
	 */
	private static PrivetixBroadcastReceiver sPrivetixBroadcastReceiver;
	/**
	 * Passed to every dispatchEvent call in _post, so results that addons return while handling an
	 * event go through the same path as results from the initial scan.
	 */
	private static DispatchListener sDispatchListener = new DispatchListener() {

		@Override
		public void onResult(Object result) {
			// A result is either an encoded BusEvent, decoded with the app class loader, or an
			// AddonHost.LoadResult. Anything else is dropped.
			if (BusEventCodec.isBusEvent(result, sApplication.getClassLoader())) {
				BusEvent event = BusEventCodec.fromResult(result, sApplication.getClassLoader());
				if (event != null) {
					Log.d("PrivetixBus-_postFromAddon", event.getClass().getName());
					// Delivered only to local subscribers. It is not dispatched back to addons.
					sBus.post(event);
					if (ProcessUtil.isAnotherProcess(sApplication)) {
						backMainProcess(event);
					}
				}
			} else {
				AddonHost.LoadResult lr = null;
				if (result instanceof AddonHost.LoadResult) {
					lr = (AddonHost.LoadResult) result;
				}
				if (lr != null) {
					// A resultCode of 0 is stored as true, and any other code, for example 3, is
					// stored as false.
					boolean isInitSuccess = lr.resultCode == 0;
					HashMap<String, Boolean> regItem = sInitResults.get(lr.baseDir);
					if (regItem == null) {
						regItem = new HashMap<String, Boolean>();
						sInitResults.put(lr.baseDir, regItem);
					}
					// Keyed by apk file name, so a repeated result for the same addon overwrites
					// the entry and does not raise the count.
					regItem.put(lr.apkFileName, isInitSuccess);
					sBus.post(new PrivetixBusInitSingleEvent(lr.baseDir, lr.apkFileName, isInitSuccess));
					if (ProcessUtil.isAnotherProcess(sApplication)) {
						backMainProcessPrivetixBusInitSingleEvent(lr.baseDir, lr.apkFileName, isInitSuccess);
					}
					if (apksMap.get(lr.baseDir) != null) {
						// All-done fires when the stored count equals the scanned count, for
						// example 3 of 3. Because later results keep that equality, it fires again
						// on each further result for the dir.
						if (regItem.size() == apksMap.get(lr.baseDir).length) {
							sBus.post(new PrivetixBusInitAllEvent(lr.baseDir, regItem));
							if (ProcessUtil.isAnotherProcess(sApplication)) {
								backMainProcessPrivetixBusInitAllEvent(lr.baseDir, regItem);
							}
						}

					}
				}
			}
		}

		@Override
		public void onAction(Bundle data) {
		}
	};

	/**
	 * Every call starts the service again, so _init decides whether to scan or to replay the
	 * stored results. Each params entry becomes a nested Bundle under its key so it can travel in
	 * the start intent.
	 */
	public static void init(Application app, Class<? extends PrivetixBusService> service, Map<String, Bundle> params) {
		if (ProcessUtil.isAnotherProcess(app)) {// 如果不是主进程，不跑初始化
			return;
		}
		sApplication = app;
		if (sPrivetixBroadcastReceiver == null) {
			sPrivetixBroadcastReceiver = new PrivetixBroadcastReceiver(app);
			IntentFilter filter = new IntentFilter();
			filter.addAction(Protocols.Bus.ACTION_INIT);
			filter.addAction(Protocols.Bus.ACTION_EVENT);
			// The scheme and authority match the URI that the backMainProcess methods set, so only
			// this package's bus broadcasts reach the receiver.
			filter.addDataScheme("aipaibus");
			filter.addDataAuthority(sApplication.getPackageName(), null);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// On Android 13 and later the receiver is registered as not exported, so
				// broadcasts from other apps are not delivered to it.
				app.registerReceiver(sPrivetixBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				app.registerReceiver(sPrivetixBroadcastReceiver, filter);
			}
		}
		isInited = true;
		if (sBus == null) {
			sBus = EventBus.builder().throwSubscriberException(true).build();
		}
		// A service class is kept only once, so post starts each class at most once per event.
		if (!sPrivetixBusServices.contains(service)) {
			sPrivetixBusServices.add(service);
		}
		Intent intent = new Intent(app, service);
		intent.setAction(Protocols.Bus.ACTION_INIT);
		if (params != null) {
			Bundle data = new Bundle();
			for (Entry<String, Bundle> item : params.entrySet()) {
				data.putBundle(item.getKey(), item.getValue());
			}
			intent.putExtra(Protocols.Bus.EXTRA_PARAMS, data);
		}
		app.startService(intent);
	}

	/**
	 * Called from PrivetixBusService. The first call for a service class loads the addons and returns
	 * true, so main runs once. Later calls replay the stored results and return false.
	 */
	static boolean _init(Application app, Class<? extends PrivetixBusService> service, final String hostApkToBaseDir,
			String[] containerActivityNames, Map<String, Bundle> params) {

		// The class is added before scanning, so any later ACTION_INIT for the same class goes to
		// the replay branch.
		if (!sPrivetixBusServices_inited.contains(service)) {
			sPrivetixBusServices_inited.add(service);
			// The host application itself is put into PackageContextList under a fixed name before
			// any addon is scanned.
			PackageContextList.put("<host>.apk", app);
			isInited = true;
			sApplication = app;
			if (sBus == null) {
				sBus = EventBus.builder().throwSubscriberException(true).build();
			}
			// The listener below receives the load results. The return value is the list of addon
			// names found in the dir.
			String[] initAddons = PluginDispatcher.scanAssetApks(hostApkToBaseDir, containerActivityNames, app, params,
					new Bundle(), null, new DispatchListener() {

						@Override
						public void onAction(Bundle data) {
						}

						@Override
						public void onResult(Object result) {
							// Handled the same way as in sDispatchListener, except for the
							// completeness check below.
							if (BusEventCodec.isBusEvent(result, sApplication.getClassLoader())) {
								BusEvent event = BusEventCodec.fromResult(result, sApplication.getClassLoader());
								if (event != null) {
									Log.d("PrivetixBus-_postFromAddon", event.getClass().getName());
									sBus.post(event);
									if (ProcessUtil.isAnotherProcess(sApplication)) {
										backMainProcess(event);
									}
								}
							} else {
								AddonHost.LoadResult lr = null;
								if (result instanceof AddonHost.LoadResult) {
									lr = (AddonHost.LoadResult) result;
								}
								if (lr != null) {
									boolean isInitSuccess = lr.resultCode == 0;
									HashMap<String, Boolean> regItem = sInitResults.get(lr.baseDir);
									if (regItem == null) {
										regItem = new HashMap<String, Boolean>();
										sInitResults.put(lr.baseDir, regItem);
									}
									regItem.put(lr.apkFileName, isInitSuccess);
									sBus.post(new PrivetixBusInitSingleEvent(lr.baseDir, lr.apkFileName, isInitSuccess));
									if (ProcessUtil.isAnotherProcess(sApplication)) {
										backMainProcessPrivetixBusInitSingleEvent(lr.baseDir, lr.apkFileName,
												isInitSuccess);
									}
									// 该目录下所有插件都有初始化结果后，发送总结果
									if (apksMap.get(hostApkToBaseDir) != null
											&& regItem.size() == apksMap.get(hostApkToBaseDir).length) {
										// The completeness check above counts against
										// hostApkToBaseDir, the dir this scan was for, while the
										// event carries lr.baseDir.
										sBus.post(new PrivetixBusInitAllEvent(lr.baseDir, regItem));
										if (ProcessUtil.isAnotherProcess(sApplication)) {
											backMainProcessPrivetixBusInitAllEvent(lr.baseDir, regItem);
										}
									}
								}
							}
						}
					});
			// Only a non-empty scan is recorded. A result that arrives before this put finds no
			// apksMap entry, so it posts no all-done event.
			if (initAddons != null && initAddons.length > 0) {
				apksMap.put(hostApkToBaseDir, initAddons);
			}
			return true;
		} else {
			// Replay branch: every stored result for the dir is posted again, then the all-done
			// event if all results are in, so subscribers registered since the first load receive
			// them. A missing or empty scan posts nothing.
			String[] initAddons = apksMap.get(hostApkToBaseDir);
			if (initAddons != null && initAddons.length > 0) {
				HashMap<String, Boolean> results = sInitResults.get(hostApkToBaseDir);
				if (results != null) {
					Iterator<Entry<String, Boolean>> iterator = results.entrySet().iterator();
					while (iterator.hasNext()) {
						Entry<String, Boolean> entry = iterator.next();
						String apk = entry.getKey();
						Boolean isSuccessAddon = entry.getValue();
						sBus.post(new PrivetixBusInitSingleEvent(hostApkToBaseDir, apk, isSuccessAddon));
						if (ProcessUtil.isAnotherProcess(PrivetixBus.sApplication)) {
							backMainProcessPrivetixBusInitSingleEvent(hostApkToBaseDir, apk, isSuccessAddon);
						}
					}
					if (results.size() == initAddons.length) {
						sBus.post(new PrivetixBusInitAllEvent(hostApkToBaseDir, results));
						if (ProcessUtil.isAnotherProcess(PrivetixBus.sApplication)) {
							backMainProcessPrivetixBusInitAllEvent(hostApkToBaseDir, results);
						}
					}
				}
			}
			return false;
		}

	}

	/**
	 * Delivers locally and to addons first, then crosses processes. A non-main process broadcasts
	 * to the main process. The main process starts each service not initialized here.
	 * sPrivetixBusServices is only filled by init, which sets sApplication first.
	 */
	public static void post(String hostApkPath, String addonApkPath, BusEvent event) {
		// Local and addon delivery happens first, in the caller's thread, before any intent is
		// built.
		_post(hostApkPath, addonApkPath, event);
		if (sApplication != null && ProcessUtil.isAnotherProcess(sApplication)) {
			backMainProcess(event);
		} else {
			for (Class<? extends Service> item : sPrivetixBusServices) {
				if (!sPrivetixBusServices_inited.contains(item)) {
					// The target dir and name are written into the event itself because the intent
					// carries only the encoded event. PrivetixBusService reads them back with
					// getToAddonDir and getToAddonName.
					event.setToAddonDir(hostApkPath);
					event.setToAddonName(addonApkPath);
					Intent intent = BusEventCodec.toIntent(event);
					intent.setClass(sApplication, item);
					sApplication.startService(intent);
				}
			}
		}
	}

	/**
	 * Does nothing before isInited is set. An empty hostApkPath targets every addon of every
	 * scanned dir, an empty addonApkPath targets every addon of that dir, and when both are set
	 * only that one addon is targeted. For example, with apksMap holding dirA mapped to [a.apk,
	 * b.apk], post("dirA", null, e) calls dispatchEvent twice.
	 */
	static void _post(String hostApkPath, String addonApkPath, BusEvent object) {
		if (isInited) {
			sBus.post(object);
			if (TextUtils.isEmpty(hostApkPath)) {
				Iterator<Entry<String, String[]>> iterator = apksMap.entrySet().iterator();
				while (iterator.hasNext()) {
					Entry<String, String[]> next = iterator.next();
					String key = next.getKey();
					String[] value = next.getValue();
					if (value != null && value.length > 0) {
						for (String v : value) {
							PluginDispatcher.dispatchEvent(key, v, object, sDispatchListener);
						}
					}
				}
			} else if (TextUtils.isEmpty(addonApkPath)) {
				// A dir that was never scanned, or that was scanned empty, has no entry here, so
				// only local subscribers get the event.
				String[] value = apksMap.get(hostApkPath);
				if (value != null && value.length > 0) {
					for (String v : value) {
						PluginDispatcher.dispatchEvent(hostApkPath, v, object, sDispatchListener);
					}
				}
			} else {
				PluginDispatcher.dispatchEvent(hostApkPath, addonApkPath, object, sDispatchListener);
			}
		}
	}

	public static void post(String hostApkPath, BusEvent object) {
		post(hostApkPath, null, object);
	}

	public static void post(BusEvent object) {
		post(null, null, object);
	}

	/**
	 * Returns false before init, because sBus may not exist yet.
	 */
	public static boolean isRegistered(Object subscriber) {
		if (!isInited) {
			return false;
		}
		if (sBus.isRegistered(subscriber)) {
			return true;
		}
		return false;
	}

	/**
	 * A call made before init is dropped, not queued, so the subscriber has to register again
	 * after init.
	 */
	public static void register(Object subscriber) {
		if (!isInited) {
			return;
		}
		sBus.register(subscriber);
	}

	public static void unRegister(Object subscriber) {
		if (!isInited) {
			return;
		}
		sBus.unregister(subscriber);
	}

	/**
	 * Sent as a broadcast limited to this package and tagged with the aipaibus URI, so it matches
	 * the filter that init registers in the main process.
	 */
	static void backMainProcess(BusEvent event) {
		Intent intent = BusEventCodec.toIntent(event);
		intent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
		intent.setPackage(sApplication.getPackageName());
		sApplication.sendBroadcast(intent);
	}

	/**
	 * Same routing as backMainProcess, applied to an init event built from the given values.
	 */
	static void backMainProcessPrivetixBusInitSingleEvent(String apkDir, String apkFileName, boolean isInitSuccess) {
		Intent intent = BusEventCodec.toIntent(new PrivetixBusInitSingleEvent(apkDir, apkFileName, isInitSuccess));
		intent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
		intent.setPackage(sApplication.getPackageName());
		sApplication.sendBroadcast(intent);
	}

	static void backMainProcessPrivetixBusInitAllEvent(String apkDir, HashMap<String, Boolean> results) {
		Intent intent = BusEventCodec.toIntent(new PrivetixBusInitAllEvent(apkDir, results));
		intent.setData(Uri.parse("aipaibus://" + sApplication.getPackageName()));
		intent.setPackage(sApplication.getPackageName());
		sApplication.sendBroadcast(intent);
	}

}
