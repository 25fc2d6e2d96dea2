/*
 * Copies one offer's fields out of a JSONObject at construction and keeps them in final fields
 * that the getters return. A missing key does not fail: it leaves that field at the default of
 * optString or optInt.
 */
package com.privetix.zhw.domain.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One offer of the DianRu wall, as its SDK lists it.
 */
public class DianRuWallEntity {

    private final String adId;
    private final String cid;
    private final String title;
    private final String intro;
    private final String icon;
    private final List<String> images = new ArrayList<>();
    private final int score;
    private final String url;
    private final String androidUrl;
    private final String size;
    private final String packageName;
    private final int activeNum;
    private final int activeTime;
    private final int runTime;

    /**
     * optString and optInt fall back to their defaults for a missing key instead of throwing, so a
     * sparse offer still builds.
     */
    public DianRuWallEntity(JSONObject json) {
        adId = json.optString("adid");
        cid = json.optString("cid");
        title = json.optString("title");
        intro = json.optString("intro");
        icon = json.optString("icon");
        // A missing or non-array images key leaves the list empty; each element is read with
        // optString, so non-string entries are converted rather than rejected.
        JSONArray array = json.optJSONArray("images");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                images.add(array.optString(i));
            }
        }
        // score, active_num, active_time and runtime are read as ints and are 0 when absent.
        score = json.optInt("score");
        url = json.optString("url");
        androidUrl = json.optString("android_url");
        size = json.optString("size");
        packageName = json.optString("package_name");
        activeNum = json.optInt("active_num");
        activeTime = json.optInt("active_time");
        runTime = json.optInt("runtime");
    }

    public String getAdId() {
        return adId;
    }

    public String getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the list held in this entity, not a copy, so changes made through it show in the
     * entity.
     */
    public List<String> getImages() {
        return images;
    }

    public int getScore() {
        return score;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Where the offer's task steps are read.
     */
    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getSize() {
        return size;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getActiveNum() {
        return activeNum;
    }

    public int getActiveTime() {
        return activeTime;
    }

    public int getRunTime() {
        return runTime;
    }

    /** DianRuWall names the list the offer came from; nothing reads it. */
    public void setAdType(int adType) {
    }
}
