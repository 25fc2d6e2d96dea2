/*
 * A trial published by a user: its title, game and page links, time window, status and reward, all
 * read through getters.
 */
package com.privetix.android.entity;

/** A trial (task) published by a user: times in seconds, status 1 judging, 2 running. */
public class DynamicReleaseTask {
    private String title = "";
    private String game = "";
    private String gameUrl = "";
    private String url = "";
    /**
     * Being seconds, these must be multiplied by 1000 before use with millisecond clocks such as
     * System.currentTimeMillis().
     */
    private long startTime;
    private long endTime;
    private int status;
    private int rewardNum;
    private String reward = "";

    public String getTitle() {
        return title;
    }

    public String getGame() {
        return game;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getUrl() {
        return url;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public String getReward() {
        return reward;
    }
}
