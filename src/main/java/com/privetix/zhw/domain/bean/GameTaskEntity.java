package com.privetix.zhw.domain.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a game's task list: a task (item type 0) or a section title (item type 1).
 */
public class GameTaskEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("awards")
    private String awards;
    /**
     * "1" once the user has done the task.
     */
    @SerializedName("completed")
    private String completed;
    private int itemType;
    private int rank;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public boolean isCompleted() {
        return "1".equals(completed);
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    /** DianRuWall names the task's condition; the task list shows its title alone. */
    public void setCondition(String condition) {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
