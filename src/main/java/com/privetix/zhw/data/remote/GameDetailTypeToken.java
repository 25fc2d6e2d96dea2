/*
 * Gson type token for ApiResponse<GameDetailEntity>; subclassing keeps the generic argument
 * readable at runtime for parseGameDetail's call to ApiResponse.fromJson.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.google.gson.reflect.TypeToken;

class GameDetailTypeToken extends TypeToken<ApiResponse<GameDetailEntity>> {

    final GameRepositoryImpl repository;

    GameDetailTypeToken(GameRepositoryImpl repository) {
        this.repository = repository;
    }
}
