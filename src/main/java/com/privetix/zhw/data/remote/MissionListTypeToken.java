/*
 * Named TypeToken subclass holding ApiResponse<List<MissionListInfo>> as a runtime type, so Gson
 * can fill the response's data field with a typed list.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.entity.MissionListInfo;
import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MissionListTypeToken extends TypeToken<ApiResponse<List<MissionListInfo>>> {

    final GameRepositoryImpl owner;

    MissionListTypeToken(GameRepositoryImpl owner) {
        this.owner = owner;
    }
}
