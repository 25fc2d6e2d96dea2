package com.privetix.android.entity;

/** A comment under a feed video: type 1 a comment or reply, 2–4 a gift line. */
public class DynamicComment {
    private int id;
    private int type;
    private int bid;
    private String nickname = "";
    private int toBid;
    private String toNickname = "";
    private String content = "";

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getToBid() {
        return toBid;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getContent() {
        return content;
    }
}
