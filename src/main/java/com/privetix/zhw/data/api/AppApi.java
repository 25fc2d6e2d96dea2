/*
 * Declares the app-catalog, user app-list, order-list, task-log and product queries; each returns
 * an Observable that yields the raw response text as a String, and by extending GameApi every
 * implementation also supplies getGame.
 */
package com.privetix.zhw.data.api;

import rx.Observable;

public interface AppApi extends GameApi {
  Observable<String> getIndex();

  Observable<String> getRecommendPage(int page);

  Observable<String> getAllApps(int page, int rows);

  Observable<String> getAppList(int page, String bid);

  Observable<String> getAppDetail(String appId);

  Observable<String> getOrderList(String bid, int page);

  Observable<String> getTaskLog(String bid, String deviceId, int page);

  Observable<String> getMaxShow();

  Observable<String> getAllAppList(int page, String bid);

  Observable<String> getProductDetail(String productId);
}
