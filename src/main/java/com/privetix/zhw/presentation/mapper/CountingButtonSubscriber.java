/*
 * Watches a send-code request tied to a CountingButton. Code 0 leaves the button counting. Any
 * other code toasts the returned message and resets the button. An error prints the trace, resets
 * the button and toasts a network failure. Completion does nothing.
 */
package com.privetix.zhw.presentation.mapper;

import android.support.v4.util.Pair;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.zhw.uikit.CountingButton;

import rx.Subscriber;

class CountingButtonSubscriber extends Subscriber {
    final PhoneBindPresenter presenter;
    final CountingButton button;

    CountingButtonSubscriber(PhoneBindPresenter presenter, CountingButton button) {
        super();
        this.presenter = presenter;
        this.button = button;
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast: a value that is not a Pair throws ClassCastException.
        handleResult((Pair<Integer, String>) t);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        button.reset();
        presenter.toaster.showToast(presenter.activity, AppResources.string.network_request_fail);
    }

    public void handleResult(Pair<Integer, String> result) {
        switch (result.first) {
            // 0 needs no action; the button keeps its countdown.
            case 0:
                break;
            // -1 is handled exactly like any unlisted code.
            case -1:
            default:
                presenter.toaster.showToast(presenter.activity, result.second);
                button.reset();
        }
    }
}
