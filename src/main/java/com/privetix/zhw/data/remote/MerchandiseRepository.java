/*
 * Wraps the order API: each call's String reply is mapped by a small Func1 back into one parse
 * method here. Three reply shapes are handled. parseMap and parseMerchandise return the unwrapped
 * data. parsePairWithFlag, parsePair and parseAltPair return a Pair of the response's code and
 * message and ignore the data. postData returns the raw parsed JSON tree. Each ApiResponse parse
 * uses its own TypeToken, which only decides how Gson reads the data field.
 */
package com.privetix.zhw.data.remote;

import android.support.v4.util.Pair;

import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.data.network.response.SubscriberResponseHandler;
import com.privetix.zhw.domain.repository.ApiRepository;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MerchandiseRepository implements ApiRepository {

    @Inject OrderApi api;

    @Inject public MerchandiseRepository() {
    }

    @Override public Observable<Map<String, String>> getGameExtras(String gameId) {
        return api.getNotify(gameId).map(MerchandiseMapFunc.create(this));
    }

    final Map parseMap(String jsonStr) {
        return SubscriberResponseHandler.unwrap(ApiResponse.fromJson(jsonStr, new MerchandiseMapTypeToken(this)));
    }

    @Override public Observable<Pair<Integer, String>> toggleFavorite(String gameId, boolean flag) {
        return api.sendBindSms(gameId, flag).map(BooleanPairFunc.create(this));
    }

    /**
     * Only code and message reach the caller, so the String data in the reply is read but dropped.
     */
    final Pair parsePairWithFlag(String result) {
        ApiResponse apiResp = ApiResponse.fromJson(result, new StringTypeToken(this));
        return Pair.create(apiResp.code, apiResp.message);
    }

    @Override public Observable<Pair<Integer, String>> submitResult(String code, String gameId, String ext) {
        return api.bindMobile(code, gameId, ext).map(PairFunc.create(this));
    }

    /**
     * This returns the same kind of Pair as parsePairWithFlag. Only the TypeToken differs, and it
     * reads the data as Map<String, Object>.
     */
    final Pair parsePair(String string) {
        ApiResponse apiResp = ApiResponse.fromJson(string, new ObjectMapTypeToken(this));
        return Pair.create(apiResp.code, apiResp.message);
    }

    @Override public Observable<Pair<Integer, String>> submitRequest(String p1, String p2, String p3) {
        return api.authMobile(p1, p2, p3).map(AltPairFunc.create(this));
    }

    final Pair parseAltPair(String reply) {
        ApiResponse apiResp = ApiResponse.fromJson(reply, new ObjectMapResultTypeToken(this));
        return Pair.create(apiResp.code, apiResp.message);
    }

    @Override public Observable<JsonElement> postData(String p1, String p2,
                                                      String p3, String p4, String p5, String p6) {
        return api.placeOrder(p1, p2, p3, p4, p5, p6).map(ResponseJsonFunc.getInstance());
    }

    /**
     * Returns the whole tree without checking any code, so callers see error replies as ordinary
     * JSON.
     */
    static JsonElement parseJson(String jsonStr) {
        JsonParser parser = new JsonParser();
        return parser.parse(jsonStr);
    }

    public Observable<List<MerchandiseEntity>> fetchMerchandise(String sign, int type, String gameId) {
        return api.getProductList(sign, type, gameId).map(MerchandiseListFunc.create(this));
    }

    /**
     * Like parseMap, this yields only the unwrapped data, not the code and message.
     */
    final List parseMerchandise(String jsonString) {
        return SubscriberResponseHandler.unwrap(ApiResponse.fromJson(jsonString, new MerchandiseListTypeToken(this)));
    }
}
