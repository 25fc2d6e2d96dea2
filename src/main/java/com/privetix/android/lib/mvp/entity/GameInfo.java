/*
 * Describes one game entry, with every attribute kept as a public string field. The JSON
 * constructor reads each key in its own try block, so a missing key affects only that field and
 * the rest still load. The eleven-argument constructor fills every field except packName, icon and
 * size. The class is Serializable, so an object can be stored or passed whole, including the extra
 * fields of its two subclasses, which extend the JSON constructor with more keys.
 */
package com.privetix.android.lib.mvp.entity;

import java.io.Serializable;

import org.json.JSONObject;

public class GameInfo implements Serializable {

    /**
     * Fixed at 1; changing it makes instances serialized before the change unreadable by this
     * class.
     */
    private static final long serialVersionUID = 1L;

    public String appId; //游戏Id
    public String appName; // 游戏名称
    public String isHot;
    public String detailUrl;
    public String linkAndroid;
    public String protocol;
    public String awards;
    public String awardName;
    public String tasks;
    public String users;
    public String packName;
    public String icon;
    public String size;
    public String taskNum;

    /**
     * Leaves every field null; callers fill them through the public fields or the setters.
     */
    public GameInfo() {

    }

    /**
     * Takes no pic, icon or size. MoneyPageGameInfo2 sets icon and size itself after calling this
     * constructor.
     */
    public GameInfo(String appId, String appName, String isHot,
                    String detailUrl, String linkAndroid, String protocol,
                    String awards, String awardName, String tasks, String users, String taskNum) {
        super();
        this.appId = appId;
        this.appName = appName;
        this.isHot = isHot;
        this.detailUrl = detailUrl;
        this.linkAndroid = linkAndroid;
        this.protocol = protocol;
        this.awards = awards;
        this.awardName = awardName;
        this.tasks = tasks;
        this.users = users;
        this.taskNum = taskNum;
    }

    /**
     * getString throws JSONException when a key is absent instead of returning null. For a missing
     * key, the empty catch leaves that field null and parsing moves on to the next block.
     */
    public GameInfo(JSONObject json) {
        try {
            appId = (json.getString("appId") == null ? "-1" : json
                    .getString("appId"));
        } catch (Exception e) {
        }
        try {
            appName = (json.getString("appName") == null ? "" : json.getString("appName"));
        } catch (Exception e) {
        }
        try {
            isHot = (json.getString("isHot") == null ? "" : json
                    .getString("isHot"));
        } catch (Exception e) {
        }
        try {
            detailUrl = (json.getString("detailUrl") == null ? "" : json
                    .getString("detailUrl"));
        } catch (Exception e) {
        }

        try {
            linkAndroid = (json.getString("linkAndroid") == null ? ""
                    : json.getString("linkAndroid"));
        } catch (Exception e) {
        }
        try {
            protocol = (json.getString("protocol") == null ? "" : json
                    .getString("protocol"));
        } catch (Exception e) {
        }
        try {
            awards = (json.getString("awards") == null ? "-1" : json
                    .getString("awards"));
        } catch (Exception e) {
        }
        try {
            awardName = (json.getString("awardName") == null ? "" : json
                    .getString("awardName"));
        } catch (Exception e) {
        }
        try {
            tasks = (json.getString("tasks") == null ? "-1" : json
                    .getString("tasks"));
        } catch (Exception e) {
        }
        try {
            users = (json.getString("users") == null ? "" : json
                    .getString("users"));
        } catch (Exception e) {
        }
        try {
            packName = (json.getString("packName") == null ? "" : json
                    .getString("packName"));
        } catch (Exception e) {
        }

        // packName, icon and size are also read here, so subclasses built from JSON already have
        // icon and size before their own constructor bodies run.
        try {
            icon = (json.getString("icon") == null ? "" : json.getString("icon"));
        } catch (Exception e) {
        }

        try {
            size = (json.getString("size") == null ? "" : json.getString("size"));
        } catch (Exception e) {
        }

        // taskNum is the last key read. The blocks are independent, so their order does not change
        // which fields load.
        try {
            taskNum = (json.getString("taskNum") == null ? "" : json.getString("taskNum"));
        } catch (Exception e) {
        }
    }

    /**
     * These accessors only read and write the public fields, so direct field access and accessor
     * calls always see the same value.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getLinkAndroid() {
        return linkAndroid;
    }

    public void setLinkAndroid(String linkAndroid) {
        this.linkAndroid = linkAndroid;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getAwards() {
        return awards;
    }

    public void setAwards(String awards) {
        this.awards = awards;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * Prints only the first ten fields and leaves out packName, icon, size and taskNum. Subclasses
     * append their own fields after this text.
     */
    @Override
    public String toString() {
        return "GameInfo [appId=" + appId + ", appName=" + appName
                + ", isHot=" + isHot + ", detailUrl=" + detailUrl
                + ", linkAndroid=" + linkAndroid + ", protocol=" + protocol
                + ", awards=" + awards + ", awardName=" + awardName + ", tasks="
                + tasks + ", users=" + users + "]";
    }

}
