/*
 * Type token for ApiResponse<CoinEntity>: Gson reads the generic argument from this subclass's
 * superclass, which survives erasure only through such a subclass.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.domain.bean.CoinEntity;
import com.google.gson.reflect.TypeToken;

class CoinDataTypeToken extends TypeToken<ApiResponse<CoinEntity>> {
    final CoinRepository source;

    CoinDataTypeToken(CoinRepository source) {
        this.source = source;
    }
}
