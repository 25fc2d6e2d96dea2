/*
 * Exposes the parent AppComponent's ScanGameListener as a Dagger Factory, querying it on every get
 * and throwing if the result is null.
 */
package com.privetix.zhw.di.component;

import com.privetix.zhw.application.scangame.ScanGameListener;

import dagger.internal.Factory;

class ScanGameListenerProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  ScanGameListenerProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // Reads appComponent from the builder at construction; provideScanGameListener uses only this
    // captured component.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideScanGameListener();
  }

  public ScanGameListener provideScanGameListener() {
    ScanGameListener result = component.getScanGameListener();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
