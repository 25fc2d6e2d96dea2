/*
 * Map step that runs H5ModuleUpdateUseCase.downloadAndUnpack on each emitted entity, so a stream
 * of entities becomes a stream of per-module Boolean results.
 */
package com.privetix.app.domain.h5update;

import com.privetix.app.domain.entity.H5ModuleUpdateEntity;

import rx.functions.Func1;

final class EntityUpdateFunc implements Func1 {
    private final H5ModuleUpdateUseCase useCase;

    private EntityUpdateFunc(H5ModuleUpdateUseCase useCase) {
        this.useCase = useCase;
    }

    public static Func1 create(H5ModuleUpdateUseCase useCase) {
        return new EntityUpdateFunc(useCase);
    }

    @Override
    public Object call(Object entity) {
        return useCase.downloadAndUnpack((H5ModuleUpdateEntity) entity);
    }
}
