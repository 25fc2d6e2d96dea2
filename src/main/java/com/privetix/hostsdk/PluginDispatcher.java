/*
 * Holds a process-wide registry of AddonHost objects, grouped first by group name and then by APK
 * file name, and routes intents and bus events to them. Registration goes through scanAssetApks,
 * registerApkList or registerApkMap, and each of these ends in addEntry. Delivery either fans out
 * to every host through the broadcast methods or targets one host through the dispatch methods.
 * The dispatch methods first require isRegistered to pass.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.event.BusEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 
 * Class: PluginDispatcher
 * Description: 管理AddonHost，接受Intent派发和Event派发
 *
 */
public class PluginDispatcher {
    /**
     * The first key is the group name, and the second is the APK file name within that group.
     */
    private static HashMap<String, HashMap<String, AddonHost>> registry = new HashMap<String, HashMap<String, AddonHost>>();
    
    /**
     * Instances carry no state; the class is used through its static methods.
     */
    protected PluginDispatcher() {
    
    }
    
    /**
     * 
     * Function: init 宿主应用初始化
     * 
     * @return void
     */
    public static void init() {
    
    }
    
    /**
     * 
     * Function: broadcastIntent 给所有插件广播intent
     * 
     * @param intent
     * @param dispatchListener
     * @return void
     */
    public static void broadcastIntent(final Intent intent, final DispatchListener dispatchListener) {
        // Visits every host in every group with no isRegistered check, unlike dispatchIntent. The
        // order follows HashMap iteration and is not fixed, and an empty registry calls nothing.
        for (Entry<String, HashMap<String, AddonHost>> addonHostGroup : registry.entrySet()) {
            String groupEntryName = addonHostGroup.getKey();
            HashMap<String, AddonHost> addonHostList = addonHostGroup.getValue();
            for (Entry<String, AddonHost> addonHostEntry : addonHostList.entrySet()) {
                String addonHostEntryName = addonHostEntry.getKey();
                addonHostEntry.getValue().invokeWithIntent(intent, dispatchListener);
            }
        }
    }
    
    /**
     * 
     * Function: broadcastEvent 给所有插件广播event
     * 
     * @param event
     * @param dispatchListener
     * @return void
     */
    public static void broadcastEvent(BusEvent event, DispatchListener dispatchListener) {
        // Same traversal as broadcastIntent, but hands the event to each host through postEvent.
        for (Entry<String, HashMap<String, AddonHost>> addonHostGroup : registry.entrySet()) {
            String groupEntryName = addonHostGroup.getKey();
            HashMap<String, AddonHost> addonHostList = addonHostGroup.getValue();
            for (Entry<String, AddonHost> addonHostEntry : addonHostList.entrySet()) {
                String addonHostEntryName = addonHostEntry.getKey();
                addonHostEntry.getValue().postEvent(event, dispatchListener);
            }
        }
    }
    
    /**
     * 
     * Function: dispatchIntent 给指定插件派发Intent
     * 
     * @param groupName
     * @param entryName
     * @param intent
     * @param dispatchListener
     * @return void
     */
    public static void dispatchIntent(String groupName, String entryName, Intent intent, DispatchListener dispatchListener) {
        // An unknown group or entry, or a host whose dispatcher or plugin context is null, makes
        // this a silent no-op, and the listener is not called here.
        if (isRegistered(groupName, entryName)) {
            registry.get(groupName).get(entryName).invokeWithIntent(intent, dispatchListener);
        }
    }
    
    /**
     * 
     * Function: dispatchEvent 给指定插件派发Event
     * 
     * @param groupName
     * @param entryName
     * @param event
     * @param dispatchListener
     * @return void
     */
    public static void dispatchEvent(String groupName, String entryName, BusEvent event, DispatchListener dispatchListener) {
        // Same guard as dispatchIntent, but the event goes to postEvent.
        if (isRegistered(groupName, entryName)) {
            registry.get(groupName).get(entryName).postEvent(event, dispatchListener);
        }
    }
    
    /**
     * 
     * Function: isRegistered 判断某个文件是否已经注册为插件
     * 
     * @param groupName
     * @param entryName
     * @return boolean
     */
    public static boolean isRegistered(String groupName, String entryName) {
        boolean isRegistered = false;
        HashMap<String, AddonHost> addonHostGroup = registry.get(groupName);
        if (addonHostGroup != null) {
            AddonHost addonHostEntry = addonHostGroup.get(entryName);
            if (addonHostEntry != null) {
                // Registered means the host exists and both its dispatcher and its plugin context
                // are non-null, so an entry added by addEntry can still report false.
                isRegistered = (addonHostEntry.getDispatcher() != null) && (addonHostEntry.getPluginContext() != null);
            }
        }
        return isRegistered;
    }
    
    /**
     * 
     * Function: addEntry 添加AddonHost
     * 
     * @param groupName 插件分组名
     * @param entryName 插件文件名
     * @param relativeEntryPath 相对入口类路径数组
     * @param hostContext 宿主上下文
     * @param initParams 初始化参数
     * @param dispatchListener 调度回调监听
     * @return void
     */
    public static void addEntry(String groupName, String entryName, String[] relativeEntryPath, Context hostContext, Bundle initParams, DispatchListener dispatchListener) {
        // Creates the group map the first time a group name is used.
        HashMap<String, AddonHost> addonHostGroup = registry.get(groupName);
        if (addonHostGroup == null) {
            addonHostGroup = new HashMap<String, AddonHost>();
            registry.put(groupName, addonHostGroup);
        }
        
        AddonHost addonHostEntry = addonHostGroup.get(entryName);
        // An existing entry is kept unchanged, so a second call with the same group and file name
        // ignores its new arguments and the first listener and parameters stay.
        if (addonHostEntry == null) {
            addonHostEntry = new AddonHost(groupName, entryName, relativeEntryPath, hostContext, initParams, dispatchListener);
            addonHostGroup.put(entryName, addonHostEntry);
        }

    }
    
    /**
     * 
     * Function: registerApks 注册assets目录下所有apk文件
     * 
     * @param entryClassNames
     * @param hostContext 宿主上下文
     * @param initParams 初始化参数
     * @param dispatchListener 调度回调监听，若同一分组下的插件同一个全路径类名的进入文件，回调监听以先添加的调度回调监听为准
     * @return void
     */
    public static void registerApks(final String groupName, final String[] entryClassNames, final Context hostContext, final Bundle initParams, final DispatchListener dispatchListener) {
        // Passes null for both per-file maps, so every APK found gets the same initParams and
        // dispatchListener.
        scanAssetApks(groupName, entryClassNames, hostContext, null, initParams, null, dispatchListener);
    }
    
    /**
     * 
     * Function: registerApkList 注册指定的一批插件文件
     * 
     * @param groupName
     * @param apkList
     * @param entryClassNames
     * @param hostContext
     * @param initParams
     * @param dispatchListener void
     */
    public static void registerApkList(final String groupName, final String[] apkList, final String[] entryClassNames, final Context hostContext, final Bundle initParams, final DispatchListener dispatchListener) {
        // Passes null maps, so each listed APK gets the shared initParams and dispatchListener.
        registerApkMap(groupName, apkList, entryClassNames, hostContext, null, initParams, null, dispatchListener);
    }
    
    /**
     * 
     * Function: registerApkMap 注册指定的一批插件文件
     * 
     * @param groupName
     * @param apkList
     * @param entryClassNames
     * @param hostContext
     * @param initParamsMap  以插件文件名为key的Bundle数据映射
     * @param initParams
     * @param dispatchListenerMap 以插件文件名为key的DispatchListener映射
     * @param dispatchListener void
     */
    public static void registerApkMap(final String groupName, final String[] apkList, final String[] entryClassNames, final Context hostContext, Map<String, Bundle> initParamsMap, final Bundle initParams, Map<String, DispatchListener> dispatchListenerMap, final DispatchListener dispatchListener) {
        // Names that do not end in .apk are skipped without notice.
        for (int i = 0; i < apkList.length; i++) {
            if (apkList[i].endsWith(".apk")) {
                Bundle mInitParams = null;
                // Per-file values win. The shared default is used when the map is null, has no key
                // for this file, or maps the file to null. Example: an initParamsMap holding only
                // a.apk gives a.apk its own bundle and b.apk the shared initParams.
                if ((initParamsMap == null) || ((mInitParams = initParamsMap.get(apkList[i])) == null)) {
                    mInitParams = initParams;
                }
                DispatchListener mDispatchListener = null;
                if ((dispatchListenerMap == null) || ((mDispatchListener = dispatchListenerMap.get(apkList[i])) == null)) {
                    mDispatchListener = dispatchListener;
                }
                addEntry(groupName, apkList[i], entryClassNames, hostContext, mInitParams, mDispatchListener);
            }
        }
    }
    
    /**
     * 
     * Function: scanAssetApks 注册assets下groupName目录中的apk文件
     * 
     * @param groupName
     * @param entryClassNames
     * @param hostContext
     * @param initParamsMap
     * @param initParams
     * @param dispatchListenerMap
     * @param dispatchListener
     * @return 找到的apk文件名，没有则为null
     */
    public static String[] scanAssetApks(final String groupName, final String[] entryClassNames, final Context hostContext, Map<String, Bundle> initParamsMap, final Bundle initParams, Map<String, DispatchListener> dispatchListenerMap, final DispatchListener dispatchListener) {
        // Returns null for an empty group name, a listing failure, an empty folder or a folder
        // without any .apk names, and nothing is registered in those cases.
        if (TextUtils.isEmpty(groupName)) {
            return null;
        }
        String[] assets = null;
        try {
            // Lists the assets subfolder named after the group.
            assets = hostContext.getAssets().list(groupName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        
        if (assets == null || assets.length == 0) {
            return null;
        }

        List<String> matchAssetsList = null;
        
        int matchApkCount = 0;
        // Counts matches first, so the no-APK case can return early and the list can be allocated
        // at its exact size.
        for (int i = 0; i < assets.length; ++i) {
            if (assets[i].endsWith(".apk")) {
                ++matchApkCount;
            }
        }
        
        if (matchApkCount == 0) {
            return null;
        }
        else {
            matchAssetsList = new ArrayList<String>(matchApkCount);
        }
        
        for (int i = 0; i < assets.length; ++i) {
            if (assets[i].endsWith(".apk")) {
                matchAssetsList.add(assets[i]);
            }
        }

        // Example: assets a.apk, notes.txt and b.apk register a.apk and b.apk and return those two
        // names. The log call reads the first element, which exists because the count was nonzero.
        registerApkMap(groupName, matchAssetsList.toArray(new String[0]), entryClassNames, hostContext, initParamsMap, initParams, dispatchListenerMap, dispatchListener);
        Log.i("InvokeWraper", "initialized!" + matchAssetsList.get(0));
        return matchAssetsList.toArray(new String[0]);
    }
    
    /**
     * 给所有插件广播Intent对象
     */
    public static void broadcastIntentObject(final Intent intent, final DispatchListener dispatchListener) {
        for (Entry<String, HashMap<String, AddonHost>> addonHostGroup : registry.entrySet()) {
            String groupEntryName = addonHostGroup.getKey();
            HashMap<String, AddonHost> addonHostList = addonHostGroup.getValue();
            for (Entry<String, AddonHost> addonHostEntry : addonHostList.entrySet()) {
                String addonHostEntryName = addonHostEntry.getKey();
                // Calls invokeDispatcher on each host instead of invokeWithIntent, still without
                // the isRegistered check.
                addonHostEntry.getValue().invokeDispatcher(intent, dispatchListener);
            }
        }
    }

    /**
     * 给指定插件派发Intent对象
     */
    public static void dispatchIntentObject(String groupName, String entryName, Intent intent, DispatchListener dispatchListener) {
        // Same isRegistered guard as dispatchIntent, but hands the intent to invokeDispatcher.
        if (isRegistered(groupName, entryName)) {
            registry.get(groupName).get(entryName).invokeDispatcher(intent, dispatchListener);
        }
    }
}
