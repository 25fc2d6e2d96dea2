/*
 * Asks the use case from AppComponents for the detail of the product id and relays the resulting
 * Bundle or error to the callback. setCallback must come before fetch, because fetch hands the
 * callback set at that moment to a new subscriber; a later setCallback does not reach a fetch
 * already running. With a null callback the results go nowhere.
 */
package com.privetix.android.lib.mvp.util;

import android.os.Bundle;

import com.privetix.zhw.di.AppComponents;

import rx.Subscriber;

/**
 * Fetches a store item's detail together with the user's coins and last receiver (keys point,
 * pointName, name, mobilePhone, address, product).
 */
public class ItemDetailGetter {

    public interface Callback {
        void onDetail(Bundle detail);

        void onFailed(Throwable e);
    }

    private final String productId;
    private Callback callback;

    public ItemDetailGetter(String productId) {
        this.productId = productId;
    }

    public ItemDetailGetter setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void fetch() {
        AppComponents.getComponent().getByNameUseCase().setName(productId)
                .setSubscriber(new DetailSubscriber(callback)).execute();
    }

    /**
     * Static, so it keeps no reference to the getter, only the callback.
     */
    static final class DetailSubscriber extends Subscriber<Bundle> {
        final Callback callback;

        DetailSubscriber(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onNext(Bundle detail) {
            if (callback != null) {
                callback.onDetail(detail);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onFailed(e);
            }
        }
    }
}
