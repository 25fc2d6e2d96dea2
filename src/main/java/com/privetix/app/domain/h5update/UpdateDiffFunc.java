/*
 * Wraps a server-side module list in an RxJava Func1, so each local list passed to call is
 * compared against it by the use case.
 */
package com.privetix.app.domain.h5update;

import java.util.List;

import rx.functions.Func1;

final class UpdateDiffFunc implements Func1 {
    private final H5ModuleUpdateUseCase useCase;
    private final List serverList;

    private UpdateDiffFunc(H5ModuleUpdateUseCase useCase, List serverList) {
        this.useCase = useCase;
        this.serverList = serverList;
    }

    public static Func1 create(H5ModuleUpdateUseCase useCase, List serverList) {
        return new UpdateDiffFunc(useCase, serverList);
    }

    @Override
    public Object call(Object localList) {
        // The server list goes first and the local list second; the cast assumes each emitted item
        // is a List.
        return useCase.compareLists(this.serverList, (List) localList);
    }
}
