package com.privetix.android.data;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.module.HttpModule;

/**
 * Fetches at the start the data the first screens open from cache: the rankings (kept by
 * HttpModule under its cache key, where openProminentDetails looks first).
 */
public class DataPreloader {

    public static void preload() {
        HttpModule.getProminentHttpData(new BaseAjaxCallback<ProminentDTO>() {
            @Override
            public void onSuccess(ProminentDTO data) {
            }
        });
    }
}
