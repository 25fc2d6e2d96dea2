/*
 * Deferred POST source created by BaseApi.requestPost: each subscription calls doPost with the
 * stored URL, headers and parameters plus the new subscriber, so resubscribing sends the request
 * again.
 */
package com.privetix.zhw.data.api.impl;

import com.welretra.kit.net.IHttpHeader;
import com.welretra.kit.net.IRequestParams;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class PostRequestOnSubscribe implements Observable.OnSubscribe<String> {
  private final BaseApi api;
  private final String path;
  private final List<IHttpHeader> headers;
  /**
   * The parameters actually sent, already holding zhw=2.
   */
  private final IRequestParams params;
  /**
   * The parameters requestPost received, possibly null; passed on to PostCallback for logging
   * only.
   */
  private final IRequestParams extraParams;

  private PostRequestOnSubscribe(BaseApi api, String path, List<IHttpHeader> headers, IRequestParams params,
      IRequestParams extraParams) {
    this.api = api;
    this.path = path;
    this.headers = headers;
    this.params = params;
    this.extraParams = extraParams;
  }

  public static Observable.OnSubscribe<String> create(BaseApi api, String path, List<IHttpHeader> headers,
      IRequestParams params, IRequestParams extraParams) {
    return new PostRequestOnSubscribe(api, path, headers, params, extraParams);
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    api.doPost(path, headers, params, extraParams, subscriber);
  }
}
