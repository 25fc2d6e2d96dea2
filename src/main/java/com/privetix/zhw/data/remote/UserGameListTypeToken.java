/*
 * Gson type token for ApiResponse<List<UserGameEntity>> that parseUserGames hands to
 * ApiResponse.fromJson, so the nested list type is known during deserialization.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.UserGameEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserGameListTypeToken extends TypeToken<ApiResponse<List<UserGameEntity>>> {

    final GameRepositoryImpl repository;

    UserGameListTypeToken(GameRepositoryImpl repository) {
        this.repository = repository;
    }

}
