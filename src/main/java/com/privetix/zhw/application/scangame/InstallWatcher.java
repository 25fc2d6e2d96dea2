/*
 * Sends each install-scan call as a POST to one user.php endpoint, wrapped in an Observable.
 * request builds the form (the action, zhw=2 and the call's own key/value pairs) only when the
 * Observable is subscribed, and the reply goes to CoinNewCallback, which holds the subscriber. The
 * five ScanGameListener methods differ only in action name and parameters.
 */
package com.privetix.zhw.application.scangame;

import android.text.TextUtils;

import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IRequestParams;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * ScanGameListener over HTTP: the user.php install-scan actions, each answered with
 * {"code":0,"data":{"coin":n}}.
 */
public class InstallWatcher implements ScanGameListener {

    static final String URL = "http://m.portal.example/zuihuiwan/apps/user.php";

    /**
     * Read inside call, so it must be injected before any returned Observable is subscribed.
     */
    @Inject IHttpClient httpClient;

    public InstallWatcher() {
    }

    private Observable<Object> request(final String action, final String... keysAndValues) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                IRequestParams params = httpClient.createParams();
                params.put("action", action);
                params.put("zhw", 2);
                // Strings are read in pairs; with an odd count the last key has no value and is
                // skipped, e.g. three strings put only the first pair.
                for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                    params.put(keysAndValues[i], keysAndValues[i + 1]);
                }
                // Nothing is emitted here; CoinNewCallback is given this watcher and the
                // subscriber, so the result reaches the subscriber from that callback.
                httpClient.postSync(URL, null, params, new CoinNewCallback(InstallWatcher.this, subscriber));
            }
        });
    }

    @Override
    public Observable claimCoin(String gameId, String deviceId, String bid) {
        return request("claimCoin", "appId", gameId, "deviceId", deviceId, "bid", bid);
    }

    @Override
    public Observable queryStatus(String deviceId, String bid) {
        return request("gameStatus", "deviceId", deviceId, "bid", bid);
    }

    @Override
    public Observable requestMaxCoin(String deviceId, String bid) {
        return request("maxCoin", "deviceId", deviceId, "bid", bid);
    }

    @Override
    public Observable uploadPackages(List<String> packages, String deviceId) {
        return request("uploadPackage", "packages", TextUtils.join("@", packages), "deviceId", deviceId);
    }

    @Override
    public Observable transferCoin(GoldCoinGame game, String bid, String deviceId) {
        return request("transferCoin", "appId", game.getAppid(), "package", game.getPackageName(),
                "deviceId", deviceId, "bid", bid);
    }
}
