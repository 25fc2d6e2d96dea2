/*
 * A recommended group card: id, kind, game, image, description, name and member count, read
 * through getters and reused unchanged by DynamicOfficialGroup.
 */
package com.privetix.android.entity;

/** A recommended IM group; groupType 1 a game's group, 2 an idol's. */
public class DynamicSpecificGroup {
    private int gid;
    /**
     * Reads 0 when never set, which matches neither kind 1 nor kind 2.
     */
    private int groupType;
    private String game = "";
    private String img = "";
    private String detail = "";
    private String groupName = "";
    private int member;

    public int getGid() {
        return gid;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getGame() {
        return game;
    }

    public String getImg() {
        return img;
    }

    public String getDetail() {
        return detail;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMember() {
        return member;
    }
}
