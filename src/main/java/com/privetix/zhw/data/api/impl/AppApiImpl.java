/*
 * Implements the app queries on top of BaseApi: each method builds a fixed or formatted URL, fills
 * a fresh parameter set from client.createParams(), and hands both to requestGet or requestPost,
 * which add zhw=2 and return a deferred Observable. Methods that need the device id read it
 * through SimUtil from the application context on every call. Nothing is sent until the returned
 * Observable is subscribed, and each subscription sends its own request.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.data.api.AppApi;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IRequestParams;

import javax.inject.Inject;

import rx.Observable;

public class AppApiImpl extends BaseApi implements AppApi {
  @Inject public AppApiImpl(IHttpClient httpClient, @QualifierApplicationContext Context context) {
    super(httpClient, context);
  }

  /**
   * The action is fixed in the URL; appId and deviceId are the parameters, and requestGet then
   * adds zhw=2.
   */
  @Override public Observable<String> getAppDetail(String appId) {
    String deviceId = SimUtil.getDeviceId(context);
    String url = "http://m.portal.example/zuihuiwan/apps/app.php?action=detail";
    IRequestParams params = client.createParams();
    params.put("appId", appId);
    params.put("deviceId", deviceId);
    return requestGet(url, null, params);
  }

  /**
   * The page number goes into the path rather than the parameters: page 3 gives the segment
   * recommend_page-3. The empty parameter set still receives zhw=2 from requestGet.
   */
  @Override public Observable<String> getRecommendPage(int page) {
    String url =
        String.format("http://m.portal.example/zuihuiwan/apps/app_action-recommend_page-%d.html", page);
    return requestGet(url, null, client.createParams());
  }

  /**
   * Both numbers are formatted into the path, so page 2 with 20 rows gives the segment
   * all_page-2_rows-20.
   */
  @Override public Observable<String> getAllApps(int page, int rows) {
    String url = String.format("http://m.portal.example/zuihuiwan/apps/app_action-all_page-%d_rows-%d.html", page, rows);
    return requestGet(url, null, client.createParams());
  }

  /**
   * Sends page, deviceId and bid as parameters, with the action fixed in the URL.
   */
  @Override public Observable<String> getAppList(int page, String bid) {
    String deviceId = SimUtil.getDeviceId(context);
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?action=appList";
    IRequestParams params = client.createParams();
    params.put("page", page);
    params.put("deviceId", deviceId);
    params.put("bid", bid);
    return requestGet(url, null, params);
  }

  /**
   * Same parameters as getAppList; only the action in the URL differs.
   */
  @Override
  public Observable<String> getAllAppList(int page, String bid) {
    String deviceId = SimUtil.getDeviceId(context);
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?action=allAppList";
    IRequestParams params = client.createParams();
    params.put("page", page);
    params.put("deviceId", deviceId);
    params.put("bid", bid);
    return requestGet(url, null, params);
  }

  @Override public Observable<String> getIndex() {
    String url = "http://m.portal.example/zuihuiwan/apps/index_ver-a1.0.0.html";
    return requestGet(url, null, client.createParams());
  }

  /**
   * The only POST in this class, sent via requestPost; besides zhw its sole parameter is
   * action=maxShow.
   */
  @Override public Observable<String> getMaxShow() {
    String url = "http://m.portal.example/zuihuiwan/apps/jifenq.php";
    IRequestParams params = client.createParams();
    params.put("action", "maxShow");
    return requestPost(url, null, params);
  }

  /**
   * The interface calls the second argument deviceId; here it is named from, and its value is sent
   * under the deviceId key. The action travels as a parameter because the URL ends in a bare query
   * mark.
   */
  @Override public Observable<String> getTaskLog(String bid, String from, int page) {
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?";
    IRequestParams params = client.createParams();
    params.put("action", "taskLog");
    params.put("bid", bid);
    params.put("deviceId", from);
    params.put("page", page);
    return requestGet(url, null, params);
  }

  /**
   * Like getTaskLog but without a device id: action=orderList, bid and page.
   */
  @Override public Observable<String> getOrderList(String bid, int page) {
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?";
    IRequestParams params = client.createParams();
    params.put("action", "orderList");
    params.put("bid", bid);
    params.put("page", page);
    return requestGet(url, null, params);
  }

  @Override public Observable<String> getProductDetail(String productId) {
    String url = "http://m.portal.example/zuihuiwan/apps/product.php";
    IRequestParams params = client.createParams();
    params.put("action", "detail");
    params.put("productId", productId);
    return requestGet(url, null, params);
  }
}
