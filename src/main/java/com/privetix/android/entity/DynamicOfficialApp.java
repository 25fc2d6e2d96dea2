package com.privetix.android.entity;

/** An app recommended by the official account: its page URL and a line about it. */
public class DynamicOfficialApp extends DynamicShouyouPlay {
    private String detail = "";
    private String url = "";

    public String getDetail() {
        return detail;
    }

    public String getUrl() {
        return url;
    }
}
