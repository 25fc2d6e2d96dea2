/*
 * Type token carrying ApiResponse<List<GameEntity>> for the paged game parser; the list element
 * type survives erasure only through this subclass's generic superclass.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.GameEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GameListAltTypeToken extends TypeToken<ApiResponse<List<GameEntity>>> {

    final GameRepositoryImpl repository;

    GameListAltTypeToken(GameRepositoryImpl repository) {
        this.repository = repository;
    }

}
