/*
 * Plain Serializable value holder for one game entry, with getters and setters and no logic of its
 * own. Gson fills it from JSON: the keys appId, name, package and coin go into the annotated
 * fields, while taskId, install and getCoinStatu have no annotation and are read under their own
 * field names.
 */
package com.privetix.zhw.application.scangame.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GoldCoinGame implements Serializable {

    /**
     * Nothing in this class reads these constants, so setInstall and setGetCoinStatu accept any
     * int, not only 1 or -1.
     */
    public static final int INSTALLED = 1;

    public static final int UNKOWN = -1;

    public static final int GET_COIN = 1;

    @SerializedName("appId")
    private String appid;//游戏id

    @SerializedName("name")
    private String appName;//游戏名

    @SerializedName("package")
    private String packageName;//游戏的包名

    /**
     * If the coin key is missing, goldCoin keeps the int default of 0.
     */
    @SerializedName("coin")
    private int goldCoin;//游戏可赚的金币

    private String taskId; // 任务id

    private int install;//是否已安装

    private int getCoinStatu; //有没有得到金币了



    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getInstall() {
        return install;
    }

    public void setInstall(int install) {
        this.install = install;
    }

    public int getGetCoinStatu() {
        return getCoinStatu;
    }

    public void setGetCoinStatu(int getCoinStatu) {
        this.getCoinStatu = getCoinStatu;
    }

}
