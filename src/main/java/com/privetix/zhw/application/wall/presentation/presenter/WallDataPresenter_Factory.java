package com.privetix.zhw.application.wall.presentation.presenter;

import dagger.internal.Factory;

/**
 * Enum singleton factory. get builds a new presenter on each call, so callers never share one
 * through it.
 */
public enum WallDataPresenter_Factory implements Factory<WallDataPresenter> {
  INSTANCE;

  @Override
  public WallDataPresenter get() {
    return new WallDataPresenter();
  }

  public static Factory<WallDataPresenter> create() {
    return INSTANCE;
  }
}
