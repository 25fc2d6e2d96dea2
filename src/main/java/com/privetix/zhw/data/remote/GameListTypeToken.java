/*
 * Gson type token for ApiResponse<List<GameEntity>> used by parseGameList; the subclass records
 * the nested generic type that erasure would otherwise drop.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.GameEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GameListTypeToken extends TypeToken<ApiResponse<List<GameEntity>>> {

    final GameRepositoryImpl repository;

    GameListTypeToken(GameRepositoryImpl repository) {
        this.repository = repository;
    }

}
