/*
 * Named TypeToken subclass that keeps ApiResponse<WallMaxShowEntity> as a runtime type, so Gson
 * can deserialize the wrapped entity.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.WallMaxShowEntity;
import com.google.gson.reflect.TypeToken;

class WallMaxShowTypeToken extends TypeToken<ApiResponse<WallMaxShowEntity>> {
    final GameRepositoryImpl owner;

    WallMaxShowTypeToken(GameRepositoryImpl gameRepositoryImpl) {
        this.owner = gameRepositoryImpl;
    }
}
