/*
 * Turns a JSON response into an RxJava signal for the stored subscriber. A success body yields one
 * CoinNewEntity followed by completion, while an error code, a missing data object or an HTTP
 * failure each end the stream with onError.
 */
package com.privetix.zhw.application.scangame;

import com.privetix.kit_impl_3rd.net.okhttpimpl.JsonResponseHandler;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.privetix.zhw.domain.bean.CoinNewEntity;

import org.json.JSONObject;

import rx.Subscriber;

/**
 * 实现金币所需的网络回调.
 *
 */
class CoinNewCallback extends JsonResponseHandler {

    final Subscriber subscriber;
    final InstallWatcher owner;

    CoinNewCallback(InstallWatcher installWatcher, Subscriber subscriber) {
        this.owner = installWatcher;
        this.subscriber = subscriber;
    }

    @Override public void onJson(JSONObject object) {
        // An absent or JSON-null code becomes -1, so it counts as an error. For example,
        // {"code":0,"data":{"coin":50}} passes this check and emits coin 50.
        int code = object.isNull("code") ? -1 : object.optInt("code");
        if (code != 0) {
            String msg = object.optString("msg");
            subscriber.onError(new Throwable(msg));
            return;
        }

        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            int coin = data.optInt("coin");
            CoinNewEntity c = new CoinNewEntity();
            c.setCoin(coin);
            subscriber.onNext(c);
        } else {
            subscriber.onError(new Throwable("数据解析异常"));
            return;
        }
        subscriber.onCompleted();
    }

    @Override public void onFailure(int statusCode, String responseString) {
        subscriber.onError(new NetworkConnectionException(statusCode, responseString));
    }
}
