/*
 * Declares balance, point-sending and rule queries that emit raw response text, and inherits
 * getGame from GameApi.
 */
package com.privetix.zhw.data.api;

import rx.Observable;

public interface MoneyApi extends GameApi {
  Observable<String> getMoneyByDevice();

  Observable<String> getMoney(String bid);

  Observable<String> sendPoint(String logId, String from);

  Observable<String> getRule();
}
