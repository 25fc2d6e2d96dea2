/*
 * Turns each coin API call into an Observable of parsed results. The raw String reply is mapped
 * through a small Func1 that calls back into one of the parse methods here. Each parse method
 * reads the reply into an ApiResponse with its own TypeToken and unwraps it with
 * SubscriberResponseHandler. getCoinPointText skips ApiResponse and reads the JSON fields
 * directly.
 */
package com.privetix.zhw.data.remote;

import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.network.response.SubscriberResponseHandler;
import com.privetix.zhw.domain.bean.CoinEntity;
import com.privetix.zhw.util.StringUtils2;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import javax.inject.Inject;

import rx.Observable;

public class CoinRepository implements com.privetix.zhw.domain.repository.CoinRepository {

    @Inject MoneyApi api;

    @Inject
    public CoinRepository() {
    }

    @Override public Observable<CoinEntity> addCoin(String appIds) {
        return api.getMoney(appIds).map(FetchCoinFunc.create(this));
    }

    final CoinEntity parseCoin(String string) {
        return SubscriberResponseHandler.unwrap(ApiResponse.fromJson(string, new CoinDataTypeToken(this)));
    }

    @Override public Observable<CoinEntity> getCoin() {
        return api.getMoneyByDevice().map(FetchCoinBalanceFunc.create(this));
    }

    final CoinEntity parseCoinBalance(String string) {
        return SubscriberResponseHandler.unwrap(ApiResponse.fromJson(string, new CoinDataAltTypeToken(this)));
    }

    @Override public Observable<CoinEntity> moveCoin(String spend, String earn) {
        return api.sendPoint(spend, earn).map(FetchCoinPairFunc.create(this));
    }

    final CoinEntity parseCoinPair(String string) {
        return SubscriberResponseHandler.unwrap(ApiResponse.fromJson(string, new CoinDataOtherTypeToken(this)));
    }

    @Override public Observable<String> getCoinPointText() {
        return api.getRule().map(ParseRuleFunc.getInstance());
    }

    static String parseRule(String jsonStr) {
        JsonElement json = new JsonParser().parse(jsonStr);
        // Only a code of "0" yields the rule. For example, {"code":"0","rule":"r"} gives "r" and
        // {"code":"1"} gives "". A reply with no code member makes get return null, and this line
        // then throws.
        if (!StringUtils2.equalsSafe("0", json.getAsJsonObject().get("code").getAsString())) return "";
        return json.getAsJsonObject().get("rule").getAsString();
    }
}
