/*
 * Carries one video of a search or ranking list: the fields the server sends, read through
 * getters, plus flagRes and nameColor. Those two stay 0 and null until code sets them from
 * userType.
 */
package io.galvafen.privetix.entity.Search;

import java.io.Serializable;

/**
 * A video in search results and video rankings. flagRes and nameColor are not sent: they are
 * worked out from userType.
 */
public class SearchResultVideoInfo implements Serializable {
    private String assetId;
    private String title;
    private String pic;
    private String nickname;
    /**
     * userType is an int here but a string in User, so code that works flags out for both must
     * read each form.
     */
    private int userType;
    private String playCount;
    /**
     * flagRes is not filled from the reply; it keeps its default of 0 until setFlagRes is called,
     * and nameColor stays null likewise.
     */
    private int flagRes;
    private String nameColor;

    public String getAssetId() {
        return assetId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUserType() {
        return userType;
    }

    public String getPlayCount() {
        return playCount;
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
}
