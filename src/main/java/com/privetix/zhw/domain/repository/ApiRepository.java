/*
 * Contract for calls that each return an RxJava Observable. getGameExtras gives a string map and
 * postData a JsonElement; mission submission, favorite toggling and request submission each give a
 * Pair of an Integer and a String.
 */
package com.privetix.zhw.domain.repository;

import android.support.v4.util.Pair;

import com.google.gson.JsonElement;

import java.util.Map;

import rx.Observable;

public interface ApiRepository {
    Observable<Map<String, String>> getGameExtras(String gameId);

    Observable<Pair<Integer, String>> submitResult(String userId, String gameId, String missionId);

    Observable<JsonElement> postData(String token,
                           String mac,
                           String ua,
                           String kind,
                           String source,
                           String data);

    Observable<Pair<Integer, String>> toggleFavorite(String gameId, boolean favorite);

    Observable<Pair<Integer, String>> submitRequest(String gameId, String excItmId, String excItmNum);
}
