package com.privetix.android.entity;

/**
 * A mobile game in a feed card: how it shows (icon, name, category, players), its page and video
 * links, and what AppDownloader needs to fetch its APK.
 */
public class DynamicShouyouPlay extends ApkDownloadInfo {
    private String icon = "";
    private String game = "";
    private String category = "";
    private int playCount;
    private String gameUrl = "";
    private String videoUrl = "";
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

    public String getSize() {
        return size;
    }
}
