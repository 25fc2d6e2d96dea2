/*
 * Stateless Rx mapping function shared as one instance. It casts each reply to String and returns
 * the result of CoinRepository.parseRule for getCoinPointText.
 */
package com.privetix.zhw.data.remote;

import rx.functions.Func1;

final class ParseRuleFunc implements Func1 {
    private static final ParseRuleFunc INSTANCE = new ParseRuleFunc();

    private ParseRuleFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override public Object call(Object obj) {
        return CoinRepository.parseRule((String) obj);
    }
}
