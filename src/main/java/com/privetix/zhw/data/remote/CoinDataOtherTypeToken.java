/*
 * Subclassing TypeToken here records the full generic type ApiResponse<CoinEntity>, so Gson can
 * deserialize the payload as CoinEntity and not as a raw map.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.CoinEntity;
import com.google.gson.reflect.TypeToken;

class CoinDataOtherTypeToken extends TypeToken<ApiResponse<CoinEntity>> {
    final CoinRepository source;

    CoinDataOtherTypeToken(CoinRepository source) {
        this.source = source;
    }
}
