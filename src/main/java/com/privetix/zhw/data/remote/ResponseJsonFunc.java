/*
 * Stateless, single-instance Rx mapping function. It casts each reply to String and parses it into
 * a Gson JsonElement for MerchandiseRepository.postData.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class ResponseJsonFunc implements Func1 {
    private static final ResponseJsonFunc INSTANCE = new ResponseJsonFunc();

    private ResponseJsonFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object obj) {
        return MerchandiseRepository.parseJson((String) obj);
    }
}
