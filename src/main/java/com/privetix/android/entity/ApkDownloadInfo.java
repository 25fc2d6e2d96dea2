/*
 * Holds read-only download details for an app package. Its string fields start as empty strings
 * rather than null.
 */
package com.privetix.android.entity;

/** What AppDownloader needs to fetch an app's APK, as a feed item describes it. */
public class ApkDownloadInfo {
    /**
     * An int flag as the feed gives it; when unset it is 0, like appId.
     */
    private int isYyb;
    private String apkUrl = "";
    private int appId;
    private String versionCode = "";
    private String packageName = "";
    private String downloadUrl = "";
    private String downloadType = "";

    public int getIsYyb() {
        return isYyb;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getAppId() {
        return appId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getDownloadType() {
        return downloadType;
    }
}
