/*
 * Handles a (code, message) result for PhoneBindPresenter. Code 12 reports success to the
 * presenter and toasts the message; any other code only toasts it. Completion hides the loading
 * indicator. An error toasts a network-failure string and hides it as well.
 */
package com.privetix.zhw.presentation.mapper;

import android.support.v4.util.Pair;

import com.privetix.android.lib.mvp.AppResources;

import rx.Subscriber;

class ActionResultSubscriber extends Subscriber {
    final PhoneBindPresenter presenter;

    ActionResultSubscriber(PhoneBindPresenter presenter) {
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
            case 12:
                // Success is signalled before the message toast is shown.
                presenter.notifySuccess();
                presenter.toaster.showToast(presenter.activity, result.second);
                break;
            // Codes 13 and 14 take the same path as any unlisted code.
            case 13:
            case 14:
            default:
                presenter.toaster.showToast(presenter.activity, result.second);
        }
    }
}
