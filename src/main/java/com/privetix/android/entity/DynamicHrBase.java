package com.privetix.android.entity;

/**
 * A user shown in a feed card (creator, idol, rank entry): who they are, whether the viewer
 * follows them (isFan 1) and a line about them or their newest video.
 */
public class DynamicHrBase {
    private int bid;
    private String nickname = "";
    private String userPic = "";
    private int userType;
    private int vipLevel;
    private int isFan;
    private String detail = "";
    private int assetCount;
    private int fansCount;
    private long createTime;
    private NewVideo newVideo = new NewVideo();

    public int getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getUserType() {
        return userType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getIsFan() {
        return isFan;
    }

    public void setIsFan(int isFan) {
        this.isFan = isFan;
    }

    public String getDetail() {
        return detail;
    }

    public int getAssetCount() {
        return assetCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public NewVideo getNewVideo() {
        return newVideo;
    }

    public static class NewVideo {
        private String title = "";

        public String getTitle() {
            return title;
        }
    }
}
