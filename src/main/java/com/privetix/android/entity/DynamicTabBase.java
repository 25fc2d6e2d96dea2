/*
 * Base of every feed item: the poster's identity and display fields plus one slot per item type,
 * each exposed by a plain getter. DynamicComprehensive and DynamicIdol extend it with their own
 * card slots. A reader switches on getType() and reads the matching slot; the slots never filled
 * stay null.
 */
package com.privetix.android.entity;

import java.util.List;

/**
 * One feed item: who posted it (bid, bidType says where a tap on them goes), when (seconds), its
 * type and the payload of that type.
 */
public class DynamicTabBase {
    /**
     * The item id is a long while bid is an int, so keep these widths when storing or comparing
     * them.
     */
    private long id;
    private int type;
    private int bid;
    private int bidType;
    /**
     * Text fields start as empty strings rather than null.
     */
    private String nickname = "";
    private String userPic = "";
    private int userType;
    private int vipLevel;
    private int gender;
    /**
     * Seconds, so multiply by 1000 for millisecond APIs; a missing value reads as 0.
     */
    private long createTime;
    private String homeUrl = "";
    /**
     * Payload slots have no initializer, so any of them may be null and the lists may also be
     * empty.
     */
    private DynamicUploadVideo uploadVideo;
    private DynamicShouyouPlay shouyouPlay;
    /**
     * Both a single shouyouPlay and a list shouyouPlays exist; read whichever is filled and treat
     * the other as possibly null.
     */
    private List<DynamicShouyouPlay> shouyouPlays;
    private DynamicReleaseTask releaseTask;
    private DynamicJoinTask joinTask;
    private DynamicActivateAuth activateAuth;
    private DynamicActivateHr activateHr;
    private DynamicUpdateSignature updateSignature;
    private DynamicReleaseDaily releaseDaily;
    /**
     * Rank lists reuse DynamicHrBase subclasses, so each entry carries the user fields; only
     * idolsHitlist entries add a rank.
     */
    private List<DynamicIdolsHitlist> idolsHitlist;
    private List<DynamicSpecificHrAllRank> specificHrAllRank;
    private List<DynamicSpecificShouyouHrBaseRank> specificShouyouHrRank;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getBid() {
        return bid;
    }

    public int getBidType() {
        return bidType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserPic() {
        return userPic;
    }

    public int getUserType() {
        return userType;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getGender() {
        return gender;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public DynamicUploadVideo getUploadVideo() {
        return uploadVideo;
    }

    public DynamicShouyouPlay getShouyouPlay() {
        return shouyouPlay;
    }

    public List<DynamicShouyouPlay> getShouyouPlays() {
        return shouyouPlays;
    }

    public DynamicReleaseTask getReleaseTask() {
        return releaseTask;
    }

    public DynamicJoinTask getJoinTask() {
        return joinTask;
    }

    public DynamicActivateAuth getActivateAuth() {
        return activateAuth;
    }

    public DynamicActivateHr getActivateHr() {
        return activateHr;
    }

    public DynamicUpdateSignature getUpdateSignature() {
        return updateSignature;
    }

    public DynamicReleaseDaily getReleaseDaily() {
        return releaseDaily;
    }

    public List<DynamicIdolsHitlist> getIdolsHitlist() {
        return idolsHitlist;
    }

    public List<DynamicSpecificHrAllRank> getSpecificHrAllRank() {
        return specificHrAllRank;
    }

    public List<DynamicSpecificShouyouHrBaseRank> getSpecificShouyouHrRank() {
        return specificShouyouHrRank;
    }
}
