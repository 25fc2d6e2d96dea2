/*
 * All the methods are static, and every download ends in the long download overload. The other two
 * entry points fill in defaults: launchOrDownload sends empty versionCode, downloadType and
 * statUrl and allows mobile networks; the short download overload sets all four flags to true.
 * That overload returns a DownloadManager id, or -1 when it opens a store page or has no URL.
 */
package com.privetix.android.tools;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.welretra.kit.util.AppUtil;

/**
 * Fetches an app's APK with the system DownloadManager, or starts the app when it is already
 * installed (launchOrDownload). The APK comes from apkUrl, or from downloadUrl when there is no
 * apkUrl; an app offered through the app store (isYyb 1) opens its store page instead.
 */
public class AppDownloader {

    /**
     * Delegates to AppUtil.isInstalled.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtil.isInstalled(context, packageName);
    }

    public static void launchOrDownload(Context context, String packageName, String appId, String apkUrl,
            String fileName, boolean showToast, boolean showNotification, boolean visibleInDownloadsUi,
            boolean fromStore, String size, String extra) {
        // An installed package with no launcher activity gives a null intent, so it falls through
        // to the download.
        Intent launch = isAppInstalled(context, packageName)
                ? context.getPackageManager().getLaunchIntentForPackage(packageName) : null;
        if (launch != null) {
            // Needed when context is not an Activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return;
        }
        // apkUrl is passed as both apkUrl and downloadUrl, so with fromStore the same URL opens as
        // a store page.
        download(context, fromStore ? 1 : 0, fileName, apkUrl, appId, "", packageName, apkUrl, "", "",
                showToast, showNotification, visibleInDownloadsUi, true, size, extra);
    }

    public static long download(Context context, int isYyb, String fileName, String apkUrl, String appId,
            String versionCode, String packageName, String downloadUrl, String downloadType, String statUrl,
            String size, String extra) {
        // The four flags are all true: toast, notification, listed in the downloads UI, and mobile
        // networks allowed.
        return download(context, isYyb, fileName, apkUrl, appId, versionCode, packageName, downloadUrl,
                downloadType, statUrl, true, true, true, true, size, extra);
    }

    /**
     * Returns the DownloadManager id of the queued download, or -1 when nothing was queued.
     */
    public static long download(Context context, int isYyb, String fileName, String apkUrl, String appId,
            String versionCode, String packageName, String downloadUrl, String downloadType, String statUrl,
            boolean showToast, boolean showNotification, boolean visibleInDownloadsUi, boolean mobileNetwork,
            String size, String extra) {
        // With isYyb 1 but an empty downloadUrl, the code falls through to an ordinary APK
        // download.
        if (isYyb == 1 && !TextUtils.isEmpty(downloadUrl)) {
            UrlOpener.open(context, downloadUrl);
            return -1;
        }
        // apkUrl is preferred; downloadUrl is used only when apkUrl is empty.
        String url = TextUtils.isEmpty(apkUrl) ? downloadUrl : apkUrl;
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // Without a fileName, the URL's last path segment is used: ".../files/game.apk" gives
        // "game.apk".
        String name = TextUtils.isEmpty(fileName) ? Uri.parse(url).getLastPathSegment() : fileName;
        if (TextUtils.isEmpty(name)) {
            // For a URL with no last segment, such as one ending in "/", the name is guessed from
            // the URL and the APK MIME type.
            name = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        }
        // Makes sure the name ends in .apk: "game" becomes "game.apk".
        if (!name.endsWith(".apk")) {
            name = name + ".apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setMimeType("application/vnd.android.package-archive");
        // Saved to the Downloads folder inside the app's external files directory.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setVisibleInDownloadsUi(visibleInDownloadsUi);
        // When mobileNetwork is false, the download waits for Wi-Fi.
        if (!mobileNetwork) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        if (showToast) {
            // The size, when given, is added in full-width parentheses after the name.
            Toast.makeText(context, "开始下载" + name + (TextUtils.isEmpty(size) ? "" : "（" + size + "）"),
                    Toast.LENGTH_SHORT).show();
        }
        return id;
    }
}
