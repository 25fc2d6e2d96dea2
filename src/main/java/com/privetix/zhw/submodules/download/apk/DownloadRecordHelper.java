/*
 * Keeps a two-way link in SharedPreferences stores between a download id and the game it fetched
 * (app id, package name, game name), and uses that link once the APK is ready. saveDownloadRecord
 * must run for a download before installDownloadedApk, because the install step looks the download
 * id up and does nothing when it finds no app id.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.application.scangame.GoldCoinManager;
import com.welretra.kit.util.PreferenceUtils;

public class DownloadRecordHelper {
    /**
     * Static monitor that serializes saveDownloadRecord, so two saves for the same app cannot
     * interleave their remove and write steps.
     */
    private static final Object lock = true;

    /**
     * 存储downloadId和游戏信息的映射关系
     *
     * @param context
     * @param downloadId
     * @param appId
     * @param gameName
     * @param packageName
     */
    public static void saveDownloadRecord(Context context, long downloadId, String appId, String gameName, String packageName) {
        synchronized (lock) {
            long lastId = PreferenceUtils.get(context, "zhw_downloadid_downid", appId, -1L);
            // -1 means the app has no earlier download id on record. Otherwise the old id's
            // reverse entries are deleted, so each app id keeps one download; e.g. app "A" saved
            // as 5 and then as 9 loses its "5" keys before "A"→9 is written.
            if (lastId != -1) {
                SharedPreferences sp = context.getSharedPreferences("zhw_downloadid_appid", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.remove(String.valueOf(lastId));
                // commit is synchronous, so each removal has finished before the new entries are
                // written.
                edit.commit();

                sp = context.getSharedPreferences("zhw_downloadid_packname", Context.MODE_PRIVATE);
                edit = sp.edit();
                edit.remove(String.valueOf(lastId));
                edit.commit();

                sp = context.getSharedPreferences("zhw_downloadid_appname", Context.MODE_PRIVATE);
                edit = sp.edit();
                edit.remove(String.valueOf(lastId));
                edit.commit();
            }
            // The forward link (app id → download id) is written first, then the three reverse
            // links keyed by the download id as a string.
            PreferenceUtils.put(context, "zhw_downloadid_downid", appId, downloadId);
            PreferenceUtils.put(context, "zhw_downloadid_appid", String.valueOf(downloadId), appId);
            PreferenceUtils.put(context, "zhw_downloadid_packname", String.valueOf(downloadId), packageName);
            PreferenceUtils.put(context, "zhw_downloadid_appname", String.valueOf(downloadId), gameName);
        }
    }

    /**
     * 开启安装Intent，如果有对应关系，则记录为任务
     *
     * @param context
     * @param downloadId
     * @param uri
     */
    public static void installDownloadedApk(Context context, long downloadId, Uri uri) {
        String appid = PreferenceUtils.get(context, "zhw_downloadid_appid", String.valueOf(downloadId), "");
        // An empty app id means this download was never saved here, so no task is added and no
        // installer is started.
        if (!TextUtils.isEmpty(appid)) {
            String packName = PreferenceUtils.get(context, "zhw_downloadid_packname", String.valueOf(downloadId), "");
            String appName = PreferenceUtils.get(context, "zhw_downloadid_appname", String.valueOf(downloadId), "");
            GoldCoinManager manager = ZhwApp.getInstance().getScanGameManager();
            // Without a GoldCoinManager the task step is skipped, but the install still goes
            // ahead.
            if (manager != null){
                manager.addGameTask(context, appid, appName, packName);
            }
            startInstallIntent(context, uri);
        }
    }

    private static void startInstallIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Android throws when an activity is started from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
