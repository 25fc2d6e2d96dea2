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

    public static class Extra {
        private int isYyb;
        private String fileName = "";
        private String apkUrl = "";
        private int appId;
        private String versionCode = "";
        private String packageName = "";
        private String downloadUrl = "";
        private String downloadType = "";

        public int getIsYyb() {
            return isYyb;
        }

        public String getFileName() {
            return fileName;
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
}
