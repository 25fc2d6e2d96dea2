/*
 * Creates a presenter with its no-arg constructor, then fills its injected fields through the
 * members injector; get delegates to newInstance, so every call yields a new presenter.
 */
package com.privetix.zhw.submodules.download.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DownloadPresenterFactory implements Factory {
  private final MembersInjector<DownloadPresenter> membersInjector;

  public DownloadPresenterFactory(MembersInjector<DownloadPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public DownloadPresenter newInstance() {
        DownloadPresenter instance = new DownloadPresenter();
        // Without this step the toaster, activity and both tasks would stay null.
        membersInjector.injectMembers(instance);
        return instance;
  }

  public static Factory<DownloadPresenter> create(MembersInjector<DownloadPresenter> membersInjector) {
      return new DownloadPresenterFactory(membersInjector);
  }
}
