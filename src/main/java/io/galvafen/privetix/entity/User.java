/*
 * Carries one user of a search or ranking list: the fields the reply sends, read through getters,
 * and the derived flagRes and nameColor. These two stay 0 and null until their setters run. The
 * class and its NewVideo are Serializable, so a whole user can be serialized.
 */
package io.galvafen.privetix.entity;

import java.io.Serializable;

/**
 * A user as search results and rankings list them. flagRes and nameColor are not sent: they are
 * worked out from userType (PriveTixUtils.setUserFlagData).
 */
public class User implements Serializable {
    private String bid;
    private String nickname;
    private String userPic;
    private String fansCount;
    private int assetCount;
    /**
     * userType is text here but an int in SearchResultVideoInfo, so code deriving the flag data
     * must handle each form.
     */
    private String userType;
    private String detail;
    /**
     * newVideo is null when the reply has no latest video, so check it before calling getTitle.
     */
    private NewVideo newVideo;
    /**
     * flagRes and nameColor are not part of the reply and keep their defaults of 0 and null until
     * the setters run.
     */
    private int flagRes;
    private String nameColor;

    public String getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getFansCount() {
        return fansCount;
    }

    public int getAssetCount() {
        return assetCount;
    }

    public String getUserType() {
        return userType;
    }

    public String getDetail() {
        return detail;
    }

    public NewVideo getNewVideo() {
        return newVideo;
    }

    public int getFlagRes() {
        return flagRes;
    }

    public void setFlagRes(int flagRes) {
        this.flagRes = flagRes;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    /** The user's latest video. */
    public static class NewVideo implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
