/*
 * Subscriber that copies a Boolean emission into slot 0 of the array shared with
 * H5ModuleUpdateUseCase.downloadAndUnpack. Errors are only printed, so the slot keeps its earlier
 * value.
 */
package com.privetix.app.domain.h5update;

import rx.Subscriber;

class ResultSubscriber extends Subscriber {
    final H5ModuleUpdateUseCase owner;
    final boolean[] result;

    ResultSubscriber(H5ModuleUpdateUseCase owner, boolean[] result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object isSuccess) {
        setResult((Boolean) isSuccess);
    }

    public void setResult(Boolean isSuccess) {
        this.result[0] = isSuccess.booleanValue();
    }
}
