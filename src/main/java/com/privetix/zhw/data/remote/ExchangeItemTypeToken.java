/*
 * Named TypeToken subclass that keeps ApiResponse<List<ExchangeItemInfo>> available at runtime, so
 * Gson can build the nested generic list from JSON.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;
import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ExchangeItemTypeToken extends TypeToken<ApiResponse<List<ExchangeItemInfo>>> {

    final GameRepositoryImpl owner;

    ExchangeItemTypeToken(GameRepositoryImpl owner) {
        this.owner = owner;
    }
}
