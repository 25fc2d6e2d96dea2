/*
 * flatMap step that holds a listing of downloaded files and hands each emitted entity list to
 * H5ModuleUnpackUseCase.checkAndUnzipH5Module, returning its Observable.
 */
package com.privetix.app.domain.h5update;

import java.io.File;
import java.util.List;

import rx.functions.Func1;

final class CheckAndUnzipFunc implements Func1 {
    private final H5ModuleUnpackUseCase useCase;
    /**
     * The listing was taken when the pipeline was built, not when the entity list arrives.
     */
    private final File[] files;

    private CheckAndUnzipFunc(H5ModuleUnpackUseCase useCase, File[] files) {
        this.useCase = useCase;
        this.files = files;
    }

    public static Func1 create(H5ModuleUnpackUseCase useCase, File[] files) {
        return new CheckAndUnzipFunc(useCase, files);
    }

    @Override
    public Object call(Object object) {
        return useCase.checkAndUnzipH5Module(this.files, (List) object);
    }
}
