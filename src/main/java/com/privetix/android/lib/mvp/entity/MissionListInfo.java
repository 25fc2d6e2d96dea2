package com.privetix.android.lib.mvp.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the user's task log: the game, the coins it gave and when.
 */
public class MissionListInfo {

    @SerializedName("appId")
    public String appId;
    @SerializedName("appName")
    public String appName;
    @SerializedName("coin")
    public int coin;
    @SerializedName("date")
    public String date;
}
