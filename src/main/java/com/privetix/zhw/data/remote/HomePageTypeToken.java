/*
 * Named TypeToken subclass that keeps the generic type ApiResponse<HomePageDataEntity> at runtime,
 * so Gson can deserialize the wrapped data.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.HomePageDataEntity;
import com.google.gson.reflect.TypeToken;

class HomePageTypeToken extends TypeToken<ApiResponse<HomePageDataEntity>> {

    final GameRepositoryImpl owner;

    HomePageTypeToken(GameRepositoryImpl owner) {
        this.owner = owner;
    }
}
