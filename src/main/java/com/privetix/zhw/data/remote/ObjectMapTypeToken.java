/*
 * Captures ApiResponse<Map<String, Object>> at runtime for MerchandiseRepository.parsePair, which
 * keeps only code and message.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class ObjectMapTypeToken extends TypeToken<ApiResponse<Map<String, Object>>> {

    final MerchandiseRepository owner;

    ObjectMapTypeToken(MerchandiseRepository repository) {
        owner = repository;
    }
}
