/*
 * Stateless Rx map function that turns a response string into a Bundle via the static exchange
 * parser, so one shared instance serves every call.
 */
package com.privetix.zhw.data.remote;

import android.os.Bundle;

import rx.functions.Func1;

final class ExchangeMapper implements Func1<String, Bundle> {

    private static final ExchangeMapper INSTANCE = new ExchangeMapper();

    private ExchangeMapper() {

    }

    public static Func1<String, Bundle> getInstance() {
        return INSTANCE;
    }

    @Override
    public Bundle call(String apiResponse) {
        return GameRepositoryImpl.parseExchangeBundle(apiResponse);
    }
}
