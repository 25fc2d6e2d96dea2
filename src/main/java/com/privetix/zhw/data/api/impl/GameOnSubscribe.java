/*
 * Adapts BaseApi.fetchGame into an Observable source: getGame wraps one instance per call, and
 * each subscription invokes fetchGame with the stored game id and that subscriber.
 */
package com.privetix.zhw.data.api.impl;

import com.privetix.zhw.domain.bean.GameEntity;

import rx.Observable;
import rx.Subscriber;

final class GameOnSubscribe implements Observable.OnSubscribe<GameEntity> {
  private final BaseApi api;
  private final String gameId;

  private GameOnSubscribe(BaseApi api, String gameId) {
    this.api = api;
    this.gameId = gameId;
  }

  public static Observable.OnSubscribe<GameEntity> create(BaseApi api, String gameId) {
    return new GameOnSubscribe(api, gameId);
  }

  @Override public void call(Subscriber<? super GameEntity> subscriber) {
    api.fetchGame(gameId, subscriber);
  }
}
