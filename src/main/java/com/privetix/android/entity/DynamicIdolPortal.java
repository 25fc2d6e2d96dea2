package com.privetix.android.entity;

/** An idol in the idols tab's portal row; an empty one (bid -1) stands for "all idols". */
public class DynamicIdolPortal {
    private int bid = -1;
    private String nickname = "";
    private String userPic = "";
    private int isRecommend;

    public int getBid() {
        return bid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getIsRecommend() {
        return isRecommend;
    }
}
