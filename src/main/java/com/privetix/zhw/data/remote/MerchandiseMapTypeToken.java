/*
 * Captures ApiResponse<Map<String, String>> as a runtime type, so Gson reads the data field as a
 * string-to-string map.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MerchandiseMapTypeToken extends TypeToken<ApiResponse<Map<String, String>>> {
    final MerchandiseRepository owner;

    MerchandiseMapTypeToken(MerchandiseRepository repository) {
        owner = repository;
    }
}
