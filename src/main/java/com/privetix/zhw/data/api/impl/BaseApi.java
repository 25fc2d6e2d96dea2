/*
 * Supplies the request plumbing shared by AppApiImpl, MoneyApiImpl and OrderApiImpl. requestGet
 * and requestPost add zhw=2 and wrap the call in an OnSubscribe, so nothing happens until
 * subscription; doGet and doPost then check connectivity and hand the client a GetCallback or
 * PostCallback that forwards the text, or a NetworkConnectionException, to the subscriber. getGame
 * takes the same route through GameOnSubscribe and fetchGame but builds its JSON locally instead
 * of calling the client.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.entity.CodeMessageEntity;
import com.privetix.zhw.data.entity.mapper.Json2EntityMapper;
import com.privetix.zhw.data.exception.NetworkConnectionException;
import com.privetix.zhw.domain.bean.GameEntity;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.net.IHttpHeader;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IRequestParams;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Base of the HTTP APIs: checks connectivity before each request and adds the "zhw" flag to its parameters.
 */
public class BaseApi implements GameApi {

  @Inject public BaseApi(IHttpClient client, @QualifierApplicationContext Context context) {
    this.client = client;
    this.context = context;
  }

  protected IHttpClient client;
  protected Context context;

  /**
   * Deferred: fetchGame runs once for each subscription, with that subscriber.
   */
  @Override
  public Observable<GameEntity> getGame(String gameId) {
    return Observable.create(GameOnSubscribe.create(this, gameId));
  }

  /**
   * Emits a mocked game entity for the given id.
   */
  void fetchGame(String gameId, Subscriber subscriber) {
    // When checkNetwork returns false it has already sent onError, so no further signal may
    // follow.
    if (!checkNetwork(subscriber)) return;
    try {
      JSONObject response = mockResponse(gameId);
      CodeMessageEntity entity = Json2EntityMapper.transformCodeMessage(response);
      // Code 0 is the success case: the data object becomes a GameEntity, emitted once and then
      // completed; any other code is sent as a NetworkConnectionException carrying that code and
      // message.
      if (entity.getCode() == 0) {
        JSONObject data = response.getJSONObject("data");
        GameEntity gameEntity = Json2EntityMapper.transformGameEntity(data);
        subscriber.onNext(gameEntity);
        subscriber.onCompleted();
      } else {
        subscriber.onError(new NetworkConnectionException(entity.getCode(), entity.getMessage()));
      }
    } catch (NetworkConnectionException e) {
      subscriber.onError(e);
    } catch (JSONException e) {
      subscriber.onError(e);
    }
  }

  public Observable<String> requestGet(final String url, final List<IHttpHeader> headers,
      IRequestParams urlParams) {
    IRequestParams params = urlParams;
    // A null set is replaced by a fresh one so zhw can be added; a non-null set is modified in
    // place, so the caller's object also holds zhw=2 and it shows up in the logged query.
    if (params == null) {
      params = client.createParams();
    }
    params.put("zhw", 2);
    // the caller's own params (possibly null) are kept for logging the response
    return Observable.create(GetRequestOnSubscribe.create(this, url, headers, params, urlParams));
  }

  final void doGet(final String url, final List<IHttpHeader> headers, final IRequestParams params,
      final IRequestParams loggedParams, final Subscriber subscriber) {
    if (!checkNetwork(subscriber)) return;
    client.get(url, headers, params, new GetCallback(this, url, loggedParams, subscriber));
  }

  public Observable<String> requestPost(final String url,
      List<IHttpHeader> headers, IRequestParams params) {
    IRequestParams requestParams = params;
    if (requestParams == null) {
      requestParams = client.createParams();
    }
    requestParams.put("zhw", 2);
    // the caller's own params (possibly null) are kept for logging the response
    return Observable.create(PostRequestOnSubscribe.create(this, url, headers, requestParams, params));
  }

  /**
   * Unlike doGet this calls the client's postSync method; PostCallback logs only when handling the
   * text throws.
   */
  final void doPost(String url, List<IHttpHeader> headers, IRequestParams params,
      final IRequestParams loggedParams, final Subscriber subscriber) {
    if (!checkNetwork(subscriber)) return;
    client.postSync(url, headers, params, new PostCallback(this, url, loggedParams, subscriber));
  }

  /**
   * Builds code 0, msg success and a data object with gameId, url and coin, then blocks the
   * calling thread 2000 ms. coin is Math.random() * 10000, a double in [0, 10000). A JSONException
   * is only printed, so a partly filled object can be returned.
   */
  private JSONObject mockResponse(String gameId) throws NetworkConnectionException {
    JSONObject response = new JSONObject();
    try {
      response.put("code", 0);
      response.put("msg", "success");
      final JSONObject data = new JSONObject();
      data.put("gameId", gameId);
      data.put("url", "http://www.portal.example");
      data.put("coin", Math.random() * 10000);
      response.put("data", data);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    try {
      Thread.sleep(2000);
    } catch (InterruptedException e) {
      e.printStackTrace();
      // Catching InterruptedException cleared the interrupt flag; setting it again lets callers
      // further up still see the interrupt.
      Thread.currentThread().interrupt();
    }
    return response;
  }

  private boolean isNetworkAvailable() {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // getActiveNetworkInfo returns null when no network is active; a connection still being set up
    // counts as available.
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }

  /**
   * When offline, emits onError with code -100001 and returns false; callers must then return
   * without touching the subscriber.
   */
  private boolean checkNetwork(final Subscriber subscriber) {
    boolean isNetworkAvailable = isNetworkAvailable();
    if (!isNetworkAvailable) {
      subscriber.onError(new NetworkConnectionException(-100001,
          "internet is not connected!"));
    }
    return isNetworkAvailable;
  }
}
