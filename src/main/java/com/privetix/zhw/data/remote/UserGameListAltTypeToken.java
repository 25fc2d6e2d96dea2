/*
 * Type token for ApiResponse<List<UserGameEntity>> used by the paged favorites parser, so Gson
 * builds list elements of the right type rather than generic maps.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.UserGameEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserGameListAltTypeToken extends TypeToken<ApiResponse<List<UserGameEntity>>> {

    final GameRepositoryImpl repository;

    UserGameListAltTypeToken(GameRepositoryImpl repository) {
        this.repository = repository;
    }

}
