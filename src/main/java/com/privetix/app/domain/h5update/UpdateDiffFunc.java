package com.privetix.app.domain.h5update;

import java.util.List;

import rx.functions.Func1;

final class UpdateDiffFunc implements Func1 {
    private final H5ModuleUpdateUseCase useCase;
    private final List localList;

    private UpdateDiffFunc(H5ModuleUpdateUseCase useCase, List localList) {
        this.useCase = useCase;
        this.localList = localList;
    }

    public static Func1 create(H5ModuleUpdateUseCase useCase, List localList) {
        return new UpdateDiffFunc(useCase, localList);
    }

    @Override
    public Object call(Object responseList) {
        return useCase.compareLists(this.localList, (List) responseList);
    }
}
