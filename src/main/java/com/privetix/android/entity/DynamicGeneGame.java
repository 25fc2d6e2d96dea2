/*
 * Describes one game of the user's list and is Serializable, so instances can be written with Java
 * serialization, for example into an Intent extra.
 */
package com.privetix.android.entity;

/** A game of the user's characters list (isSticked: pinned on top; isViewed: its news seen). */
public class DynamicGeneGame implements java.io.Serializable {
    private int gameId;
    private int gameType;
    private String game = "";
    private String gameTypeName = "";
    private String icon = "";
    private String gameUrl = "";
    private String sourceName = "";
    private int playCount;
    /**
     * Flags stay raw ints; only the value 1 reads as true, so 0, 2 or any other value reads as
     * false.
     */
    private int isSticked;
    private int isViewed;

    public int getGameId() {
        return gameId;
    }

    public int getGameType() {
        return gameType;
    }

    public String getGame() {
        return game;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getPlayCount() {
        return playCount;
    }

    /**
     * Example: isSticked 1 gives true, and after setIsSticked(0) it gives false; the setter takes
     * the raw int, not a boolean.
     */
    public boolean getIsSticked() {
        return isSticked == 1;
    }

    public void setIsSticked(int isSticked) {
        this.isSticked = isSticked;
    }

    public boolean getIsViewed() {
        return isViewed == 1;
    }

    public void setIsViewed(int isViewed) {
        this.isViewed = isViewed;
    }
}
