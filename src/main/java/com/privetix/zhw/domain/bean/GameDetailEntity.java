/*
 * Gson mapping target for a game detail response: the JSON key app fills game, and the two task
 * lists are read from taskAdvance and taskNormal.
 */
package com.privetix.zhw.domain.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameDetailEntity {
    /**
     * app : {}
     * taskAdvance : []
     * taskNormal : []
     */

    @SerializedName("app")
    public GameEntity game;

    @SerializedName("taskAdvance")
    public List<GameTaskEntity> taskAdvance;

    @SerializedName("taskNormal")
    public List<GameTaskEntity> taskNormal;
}
