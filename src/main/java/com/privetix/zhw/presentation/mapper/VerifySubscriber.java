/*
 * Handles a (code, message) verification result for PhoneBindPresenter. Code 15 reports success.
 * Code 11 logs and toasts a fixed failure text. Every other code is ignored, message included.
 * Completion hides loading; an error toasts a network failure and hides loading.
 */
package com.privetix.zhw.presentation.mapper;

import android.support.v4.util.Pair;
import android.util.Log;

import com.privetix.android.lib.mvp.AppResources;

import rx.Subscriber;

class VerifySubscriber extends Subscriber {
    final PhoneBindPresenter presenter;

    VerifySubscriber(PhoneBindPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: a value that is not a Pair throws ClassCastException.
        handleResult((Pair<Integer, String>) t);
    }

    @Override
    public void onCompleted() {
        presenter.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.toaster.showToast(presenter.activity, AppResources.string.network_request_fail);
        presenter.hideLoading();
    }

    public void handleResult(Pair<Integer, String> result) {
        switch (result.first) {
            case 15:
                presenter.notifySuccess();
                break;
            // The server message in result.second is not shown; the fixed text replaces it.
            case 11:
                Log.e("test", "验证失败");
                presenter.toaster.showToast(presenter.activity, "验证失败");
                break;
        }
    }
}
