/*
 * Turns download events into user feedback. An Integer value is progress and is only logged. A
 * String value is shown in a success toast and then triggers onDownloadSuccess. An error shows a
 * failure toast, and values of other types are ignored.
 */
package com.privetix.zhw.submodules.download.presenter;

import android.util.Log;

import rx.Subscriber;

class DownloadSubscriber extends Subscriber {
    final DownloadPresenter presenter;

    DownloadSubscriber(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        presenter.toaster.showError(presenter.activity, "下载失败!");
    }

    @Override
    public void onNext(Object obj) {
        if (obj instanceof Integer) {

            // 下载进度
            Log.d(DownloadPresenter.TAG, "下载进度..." + obj);

        } else if (obj instanceof String) {

            // 下载成功
            presenter.toaster.showSuccess(presenter.activity, "下载成功:" + obj);
            presenter.onDownloadSuccess();

        }
    }
}
