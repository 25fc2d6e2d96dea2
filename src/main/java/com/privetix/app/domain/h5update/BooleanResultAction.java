/*
 * Rx callback that writes each Boolean emission into slot 0 of a shared one-element array through
 * H5ModuleUpdateUseCase.setResult.
 */
package com.privetix.app.domain.h5update;

import rx.functions.Action1;

final class BooleanResultAction implements Action1 {
    private final boolean[] result;

    private BooleanResultAction(boolean[] result) {
        this.result = result;
    }

    public static Action1 create(boolean[] result) {
        return new BooleanResultAction(result);
    }

    @Override
    public void call(Object isSuccess) {
        // The cast is unchecked, so a non-Boolean emission throws ClassCastException here.
        H5ModuleUpdateUseCase.setResult(result, (Boolean) isSuccess);
    }
}
