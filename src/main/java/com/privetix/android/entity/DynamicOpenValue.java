package com.privetix.android.entity;

/**
 * What a tap opens, read by open type: a user or video id, a URL, or (type 8) an app to
 * download described by extra.
 */
public class DynamicOpenValue {
    private int id;
    private String url = "";
    private Extra extra;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Extra getExtra() {
        return extra;
    }

    public static class Extra extends ApkDownloadInfo {
        private String fileName = "";

        public String getFileName() {
            return fileName;
        }
    }
}
