/*
 * Captures ApiResponse<String> at runtime for MerchandiseRepository.parsePairWithFlag, so the data
 * field is read as a String.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.google.gson.reflect.TypeToken;

class StringTypeToken extends TypeToken<ApiResponse<String>> {

    final MerchandiseRepository owner;

    StringTypeToken(MerchandiseRepository repository) {
        owner = repository;
    }
}
