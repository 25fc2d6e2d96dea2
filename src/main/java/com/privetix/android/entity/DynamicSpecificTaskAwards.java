/*
 * An award announcement card: a title, a page URL and a list of RewardInfo rows, each naming a
 * reward with its user and asset texts.
 */
package com.privetix.android.entity;

import java.util.List;

/** An award announcement: its page and, per reward, the winning users or works. */
public class DynamicSpecificTaskAwards {
    private String title = "";
    private String url = "";
    /**
     * Starts as null, not as an empty list; loop over it only after a null check.
     */
    private List<RewardInfo> rewardInfo;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<RewardInfo> getRewardInfo() {
        return rewardInfo;
    }

    public static class RewardInfo {
        private String rewardName = "";
        private String user = "";
        private String asset = "";

        public String getRewardName() {
            return rewardName;
        }

        public String getUser() {
            return user;
        }

        public String getAsset() {
            return asset;
        }
    }
}
