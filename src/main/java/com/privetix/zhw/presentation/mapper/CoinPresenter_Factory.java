/*
 * Builds CoinPresenter instances in two steps: the constructor receives the Activity from its
 * provider, then the members injector fills the injected fields. get and createPresenter do the
 * same thing, and each call returns a new presenter.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;

import javax.inject.Provider;

public final class CoinPresenter_Factory implements dagger.internal.Factory<CoinPresenter> {
  private final dagger.MembersInjector<CoinPresenter> membersInjector;
  private final Provider<Activity> activityProvider;

  @Override
  public CoinPresenter get() {
    return createPresenter();
  }

  public CoinPresenter_Factory(dagger.MembersInjector<CoinPresenter> membersInjector, Provider<Activity> activityProvider) {
    // These assert checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public CoinPresenter createPresenter() {
    CoinPresenter instance = new CoinPresenter(activityProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CoinPresenter> create(dagger.MembersInjector<CoinPresenter> membersInjector, Provider<Activity> activityProvider) {
    return new CoinPresenter_Factory(membersInjector, activityProvider);
  }
}
