/*
 * flatMap step that passes the module list emitted by the repository to
 * H5ModuleUpdateUseCase.fetchLocalListAndCompare and returns the Observable of modules needing an
 * update.
 */
package com.privetix.app.domain.h5update;

import java.util.List;

import rx.functions.Func1;

final class ServerListFunc implements Func1 {
    private final H5ModuleUpdateUseCase useCase;

    private ServerListFunc(H5ModuleUpdateUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func1 create(H5ModuleUpdateUseCase useCase) {
        return new ServerListFunc(useCase);
    }

    @Override
    public Object call(Object object) {
        return useCase.fetchLocalListAndCompare((List) object);
    }
}
