package com.privetix.android.entity;

/**
 * A mobile game in a feed card: how it shows (icon, name, category, players), its page and video
 * links, and what AppDownloader needs to fetch its APK.
 */
public class DynamicShouyouPlay {
    private String icon = "";
    private String game = "";
    private String category = "";
    private int playCount;
    private String gameUrl = "";
    private String videoUrl = "";
    private int isYyb;
    private String apkUrl = "";
    private int appId;
    private String versionCode = "";
    private String packageName = "";
    private String downloadUrl = "";
    private String downloadType = "";
    private String size = "";

    public String getIcon() {
        return icon;
    }

    public String getGame() {
        return game;
    }

    public String getCategory() {
        return category;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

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

    public String getSize() {
        return size;
    }
}
