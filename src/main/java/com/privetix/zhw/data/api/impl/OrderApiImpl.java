/*
 * Implements notification, SMS, mobile binding and verification, ordering and product-list calls
 * on BaseApi. Binding, verification and ordering go out as POST and carry the device id read from
 * the application context; the rest are GETs. Several methods put zhw=2 themselves, and requestGet
 * or requestPost put the same value again.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.data.api.OrderApi;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.net.IHttpHeader;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IRequestParams;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderApiImpl extends BaseApi implements OrderApi {

  @Inject public OrderApiImpl(IHttpClient httpClient, @QualifierApplicationContext Context context) {
    super(httpClient, context);
  }

  /**
   * The only call in this class aimed at a different host; it sends just bid and zhw.
   */
  @Override public Observable<String> getNotify(String bid) {
    String url="http://so.portal.example/bus/zhw/notify.php?";
    IRequestParams params = client.createParams();
    params.put("bid", bid);
    params.put("zhw", 2);
    return requestGet(url, null, params);
  }

  /**
   * The interface names the flag isBind; when true, isbind=1 is added, and when false the key is
   * left out entirely.
   */
  @Override public Observable<String> sendBindSms(String mobileNumber, boolean showMissionComplete) {
    String url = "http://m.portal.example/app/www/apps/ums.php?";
    IRequestParams params = client.createParams();
    params.put("mobile", mobileNumber);
    params.put("temp", "bindwebjifen");
    params.put("step", "ums");
    params.put("zhw", 2);
    params.put("temp", "zhwbind");
    if(showMissionComplete){
      params.put("isbind", 1);
    }
    return requestGet(url, null, params);
  }

  /**
   * authMobile below sends the same keys and differs only in action=mobileAuth.
   */
  @Override public Observable<String> bindMobile(String bid, String number, String smsCode) {
    String url = "http://m.portal.example/zuihuiwan/apps/order.php?";
    IRequestParams params = client.createParams();
    params.put("action", "bindMobile");
    params.put("mobile", number);
    params.put("bid", bid);
    params.put("code", smsCode);
    params.put("deviceId", SimUtil.getDeviceId(context));
    params.put("zhw", 2);
    return requestPost(url, null, params);
  }

  @Override
  public Observable<String> authMobile(String bid, String mobile, String code) {
    String url = "http://m.portal.example/zuihuiwan/apps/order.php?";
    IRequestParams params = client.createParams();
    params.put("action", "mobileAuth");
    params.put("mobile", mobile);
    params.put("bid", bid);
    params.put("code", code);
    params.put("deviceId", SimUtil.getDeviceId(context));
    params.put("zhw", 2);
    return requestPost(url, null, params);
  }

  /**
   * Receiver name, phone and address go under the keys name, mobilePhone and address, next to
   * productId, appId, bid and deviceId.
   */
  @Override
  public Observable<String> placeOrder(String productId, String appId, String recieverName,
      String recieverTel, String recieverAddr, String bid) {
    String url = "http://m.portal.example/zuihuiwan/apps/order.php?";
    IRequestParams params = client.createParams();
    params.put("action", "order");
    params.put("bid", bid);
    params.put("productId", productId);
    params.put("appId", appId);
    params.put("name", recieverName);
    params.put("mobilePhone", recieverTel);
    params.put("address", recieverAddr);
    params.put("deviceId", SimUtil.getDeviceId(context));
    params.put("zhw", 2);
    return requestPost(url, null, params);
  }

  @Override
  public Observable<String> getProductList(String action, int page, String appId) {
    // All three values go into the path; page + "" turns the int into a string for %s, so action
    // hot, page 2 and appId a1 give the segment product_action-hot_page-2_appId-a1.
    String url =
        String.format("http://m.portal.example/zuihuiwan/apps/product_action-%s_page-%s_appId-%s.html", action,
            page + "", appId);
    // With null parameters requestGet makes a fresh set holding only zhw=2, and the response log
    // shows an empty query.
    return requestGet(url, (List<IHttpHeader>) null, (IRequestParams) null);
  }
}
