package com.privetix.zhw.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A game in the user's list, with the coins earned from it.
 */
public class UserGameEntity {

    @SerializedName("appId")
    public String appId;
    @SerializedName("appName")
    public String appName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("coin")
    public int coin;
}
