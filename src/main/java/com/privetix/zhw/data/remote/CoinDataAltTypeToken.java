/*
 * Gson type token whose superclass type argument keeps ApiResponse<CoinEntity> readable at
 * runtime, since a plain class literal loses it to erasure.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.CoinEntity;
import com.google.gson.reflect.TypeToken;

class CoinDataAltTypeToken extends TypeToken<ApiResponse<CoinEntity>> {
    final CoinRepository source;

    CoinDataAltTypeToken(CoinRepository source) {
        this.source = source;
    }
}
