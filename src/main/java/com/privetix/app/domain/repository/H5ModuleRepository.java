package com.privetix.app.domain.repository;

import com.privetix.app.domain.entity.H5ModuleUpdateEntity;

import java.util.List;

import rx.Observable;

/**
 * The H5 modules' data. Each Observable does its work when subscribed and completes before
 * subscribe returns, since the use cases read the result right after subscribing.
 */
public interface H5ModuleRepository {

    /** The modules the server offers. */
    Observable<List<H5ModuleUpdateEntity>> getModuleList();

    /** The modules held locally, as the local list records them. */
    Observable<List<H5ModuleUpdateEntity>> getUpdateEntityList();

    /** Replaces the local list; emits whether it was saved. */
    Observable<Boolean> saveModuleList(List<H5ModuleUpdateEntity> list);

    /** Downloads a package to path; emits true only when its md5 matches, else leaves no file. */
    Observable<Boolean> downloadModule(String url, String md5, String path);

    /** Records the module in the local list; emits whether it was recorded. */
    Observable<Boolean> updateModule(H5ModuleUpdateEntity entity);
}
