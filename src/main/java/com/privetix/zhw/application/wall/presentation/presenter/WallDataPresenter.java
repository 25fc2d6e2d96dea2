/*
 * Feeds lists of GameEntity through Walls.fillDataAsync and sends each result to the view's
 * onRefreshed, onAppended or onReloaded along with the caller's extras. refresh and reload first
 * swap in fresh buckets from Walls.createBuckets, while append reuses the current bucket map, so
 * new items join what was filled earlier. The callback that each load returns is recorded so
 * cancelPending can later call markFinished on it.
 */
package com.privetix.zhw.application.wall.presentation.presenter;

import com.privetix.base.mvp.view.BaseView;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.presentation.download.ItemListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WallDataPresenter {

  final String tag = getClass().getSimpleName();

  ItemListView<List<GameEntity>> view;

  /**
   * Weak references keep this list from holding callbacks alive, and cleared ones are skipped. The
   * list grows with every load until cancelPending clears it.
   */
  List<WeakReference<Walls.FillCallback>> pendingCallbacks = new ArrayList<>();

  /**
   * resetWalls replaces this map rather than clearing it, so a load already in flight keeps the
   * map it was passed.
   */
  Map<Walls.Wall, Walls.WallBucket> wallOptions = new HashMap<>();

  @Inject
  public WallDataPresenter() {
  }

  public void onStart() {

  }

  public void onStop() {

  }

  public void refresh(List<GameEntity> walls, Object... extras) {
    resetWalls();
    loadWalls(walls, wallOptions, new RefreshCallback(this, extras));
  }

  public void append(List<? extends GameEntity> walls, Object... extras) {
    loadWalls(walls, wallOptions, new AppendCallback(this, extras));
  }

  public void reload(List<GameEntity> walls, Object... extras) {
    resetWalls();
    loadWalls(walls, wallOptions, new ReloadCallback(this, extras));
  }

  public void resetWalls() {
    wallOptions = Walls.createBuckets();
  }

  private void loadWalls(List<? extends GameEntity> walls,
                         Map<Walls.Wall, Walls.WallBucket> bucketMap,
                         Walls.FillCallback callback) {
    Walls.FillCallback pendingCallback
            = Walls.fillDataAsync(walls, bucketMap, callback);
    pendingCallbacks.add(new WeakReference<>(pendingCallback));
  }

  public void cancelPending() {
    for (WeakReference<Walls.FillCallback> callbackRef : pendingCallbacks) {
      Walls.FillCallback callback = callbackRef.get();
      if (callback != null) {
        callback.markFinished();
      }
    }
    pendingCallbacks.clear();
  }

  public <T extends BaseView> void setView(T view) {
    if (view instanceof ItemListView) {
      //noinspection unchecked
      this.view = (ItemListView<List<GameEntity>>) view;
    } else {
      throw new RuntimeException("WallDataPresenter: setView should accept a IRefreshableView instance");
    }
  }
}
