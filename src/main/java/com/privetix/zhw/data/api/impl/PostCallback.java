/*
 * Handles the text result of a POST started by BaseApi.doPost: non-empty text is logged with the
 * URL and query, emitted once and completed, while empty text or a client failure becomes onError
 * with a NetworkConnectionException. Unlike GetCallback it writes error logs only when handling
 * the text throws; failures passed straight to onFailure are not logged.
 */
package com.privetix.zhw.data.api.impl;

import android.text.TextUtils;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.kit_impl_3rd.net.okhttpimpl.TextResponseHandler;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.welretra.kit.net.IRequestParams;

import rx.Subscriber;

class PostCallback extends TextResponseHandler {
  final BaseApi owner;
  final String url;
  final IRequestParams params;
  final Subscriber subscriber;

  PostCallback(BaseApi owner, final String url, final IRequestParams params,
      final Subscriber subscriber) {
    this.owner = owner;
    this.url = url;
    this.params = params;
    this.subscriber = subscriber;
  }

  @Override public void onText(final String response) {
    try {
      if (TextUtils.isEmpty(response)) {
        onFailure(0, "response is empty");
      } else {
        LogUtil.info("NetworkApi", url + ":" + (params == null ? "" : params.toQueryString()));
        LogUtil.info("NetworkApi", "response:" + response);
        subscriber.onNext(response);
        subscriber.onCompleted();
      }
    } catch (final Throwable e) {
      // Logs the URL, query and raw text before reporting the throwable's message with code 0.
      LogUtil.error("NetworkApi", url + ":" + (params == null ? "" : params.toQueryString()));
      LogUtil.error("NetworkApi", "response error:" + response);
      onFailure(0, e.getMessage());
    }
  }

  @Override public void onFailure(final int code, final String message) {
    subscriber.onError(new NetworkConnectionException(code, message));
  }
}
