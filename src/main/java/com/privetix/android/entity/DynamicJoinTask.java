package com.privetix.android.entity;

/** A trial a user joined, with the work they entered (assetId, assetTitle) if any. */
public class DynamicJoinTask extends DynamicReleaseTask {
    private String img = "";
    private String detail = "";
    private int joinCount;
    private int assetId;
    private String assetTitle = "";

    public String getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getAssetId() {
        return assetId;
    }

    public String getAssetTitle() {
        return assetTitle;
    }
}
