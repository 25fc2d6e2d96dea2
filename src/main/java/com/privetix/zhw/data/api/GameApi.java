/*
 * Contract for loading a single game entity, looked up by its id, as an Observable.
 */
package com.privetix.zhw.data.api;

import com.privetix.zhw.domain.bean.GameEntity;

import rx.Observable;

public interface GameApi {
  Observable<GameEntity> getGame(String gameId);
}
