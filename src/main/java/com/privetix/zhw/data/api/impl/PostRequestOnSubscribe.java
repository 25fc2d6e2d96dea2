package com.privetix.zhw.data.api.impl;

import com.welretra.kit.http.Header;
import com.welretra.kit.http.RequestParams;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

final class PostRequestOnSubscribe implements Observable.OnSubscribe<String> {
  private final BaseApi api;
  private final String path;
  private final List<Header> headers;
  private final RequestParams params;
  private final RequestParams extraParams;

  private PostRequestOnSubscribe(BaseApi api, String path, List<Header> headers, RequestParams params,
      RequestParams extraParams) {
    this.api = api;
    this.path = path;
    this.headers = headers;
    this.params = params;
    this.extraParams = extraParams;
  }

  public static Observable.OnSubscribe<String> create(BaseApi api, String path, List<Header> headers,
      RequestParams params, RequestParams extraParams) {
    return new PostRequestOnSubscribe(api, path, headers, params, extraParams);
  }

  @Override public void call(Subscriber<? super String> subscriber) {
    api.doGet(path, headers, params, extraParams, subscriber);
  }
}
