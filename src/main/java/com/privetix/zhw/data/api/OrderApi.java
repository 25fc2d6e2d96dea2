/*
 * Declares notification, product-list, mobile binding and verification, SMS and order-placement
 * calls; each emits the raw response text as a String, and getGame comes from GameApi.
 */
package com.privetix.zhw.data.api;

import rx.Observable;

public interface OrderApi extends GameApi {
  Observable<String> getNotify(String bid);

  Observable<String> getProductList(String action, int page, String appId);

  Observable<String> bindMobile(String bid, String mobile, String code);

  Observable<String> placeOrder(String productId, String appId, String recieverName, String recieverTel,
      String recieverAddr, String bid);

  Observable<String> sendBindSms(String mobile, boolean isBind);

  Observable<String> authMobile(String bid, String mobile, String code);
}
