/*
 * Fills the four injected fields of DownloadPresenter, each from its own provider. Direct field
 * assignment works because the fields are package-private and this class shares their package.
 * Each injectMembers call asks every provider again, so whether presenters share instances depends
 * on the providers.
 */
package com.privetix.zhw.submodules.download.presenter;

import android.app.Activity;

import com.privetix.zhw.submodules.download.task.DownloadTask;
import com.privetix.zhw.submodules.download.task.FetchTask;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DownloadPresenterMembersInjector implements MembersInjector<DownloadPresenter> {
  private final Provider<DialogHelper> toasterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<FetchTask> fetchTaskProvider;
  private final Provider<DownloadTask> downloadTaskProvider;

  public DownloadPresenterMembersInjector(
      Provider<DialogHelper> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<FetchTask> fetchTaskProvider,
      Provider<DownloadTask> downloadTaskProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert fetchTaskProvider != null;
    this.fetchTaskProvider = fetchTaskProvider;
    assert downloadTaskProvider != null;
    this.downloadTaskProvider = downloadTaskProvider;
  }

  @Override
  public void injectMembers(DownloadPresenter instance) {
    // A null presenter is rejected up front with a message, instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields
    // unset.
    instance.toaster = toasterProvider.get();
    instance.activity = activityProvider.get();
    instance.fetchTask = fetchTaskProvider.get();
    instance.downloadTask = downloadTaskProvider.get();
  }

  public static MembersInjector<DownloadPresenter> create(
      Provider<DialogHelper> toasterProvider,
      Provider<Activity> activityProvider,
      Provider<FetchTask> fetchTaskProvider,
      Provider<DownloadTask> downloadTaskProvider) {
      return new DownloadPresenterMembersInjector(toasterProvider, activityProvider, fetchTaskProvider, downloadTaskProvider);
  }
}
