/*
 * Implements the balance, point and rule calls on BaseApi, all sent as GET through requestGet. The
 * two device-bound calls fill a map with the device id, the current time in seconds and the
 * action, compute a token from that map with CommonUtils.signParams, add it, and turn the map into
 * request parameters.
 */
package com.privetix.zhw.data.api.impl;

import android.content.Context;

import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.data.api.MoneyApi;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.net.IRequestParams;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class MoneyApiImpl extends BaseApi implements MoneyApi {
  @Inject public MoneyApiImpl(IHttpClient httpClient, @QualifierApplicationContext Context context) {
    super(httpClient, context);
  }

  @Override public Observable<String> getMoney(String bid) {
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?";
    IRequestParams params = client.createParams();
    params.put("action", "getMoney");
    params.put("bid", bid);
    // requestGet puts zhw=2 again into this same object, with the same value.
    params.put("zhw", 2);
    return requestGet(url, null, params);
  }

  @Override public Observable<String> getMoneyByDevice() {
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?";
    String deviceId = SimUtil.getDeviceId(context);
    long time = CommonUtils.currentTimeSeconds();
    Map<String, Object> map = new HashMap<>();
    map.put("zhw", 2);
    map.put("deviceId", deviceId);
    map.put("time", time);
    map.put("action", "getMoneyByDevice");
    // The token is computed before it is inserted, so it covers deviceId, time, action and zhw but
    // not itself; a key added after this line would not be covered.
    map.put("token", CommonUtils.signParams(map));
    return requestGet(url, null, client.createParams(map));
  }

  /**
   * from is sent as bid; logId and bid are included in the signed map with deviceId, time, zhw and
   * action.
   */
  @Override public Observable<String> sendPoint(String logId, String from) {
    String deviceId = SimUtil.getDeviceId(context);
    long time = CommonUtils.currentTimeSeconds();
    Map<String, Object> map = new HashMap<>();
    map.put("deviceId", deviceId);
    map.put("time", time);
    map.put("logId", logId);
    map.put("bid", from);
    map.put("zhw", 2);
    map.put("action", "sendPoint2User");
    map.put("token", CommonUtils.signParams(map));
    String url = "http://m.portal.example/zuihuiwan/apps/user.php?";
    return requestGet(url, null, client.createParams(map));
  }

  @Override public Observable<String> getRule() {
    String url = "http://m.portal.example/zuihuiwan/apps/help_action-rule.html";
    IRequestParams params = client.createParams();
    params.put("action", "rule");
    return requestGet(url, null, params);
  }
}
