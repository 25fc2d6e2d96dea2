/*
 * Rx map function for getWallMaxShow that converts the max-show response string into a
 * WallMaxShowEntity through the repository's parseWallMaxShow, holding the repository only to
 * reach that instance method.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.WallMaxShowEntity;

import rx.functions.Func1;

final class WallMaxShowMapper implements Func1<String, WallMaxShowEntity> {

    private final GameRepositoryImpl repository;

    private WallMaxShowMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, WallMaxShowEntity> create(GameRepositoryImpl repository) {
        return new WallMaxShowMapper(repository);
    }

    @Override
    public WallMaxShowEntity call(String apiResponse) {
        return repository.parseWallMaxShow(apiResponse);
    }

}
