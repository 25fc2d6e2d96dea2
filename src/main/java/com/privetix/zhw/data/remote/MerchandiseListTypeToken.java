/*
 * Named TypeToken subclass that keeps ApiResponse<List<MerchandiseEntity>> available at runtime,
 * letting Gson build the merchandise list inside the response.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MerchandiseListTypeToken extends TypeToken<ApiResponse<List<MerchandiseEntity>>> {

    final MerchandiseRepository owner;

    MerchandiseListTypeToken(MerchandiseRepository repository) {
        owner = repository;
    }
}
