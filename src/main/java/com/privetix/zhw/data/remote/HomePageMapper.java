/*
 * Rx map function behind getHomePage: the index response string goes to the repository's
 * parseHomePage, and the unwrapped HomePageDataEntity becomes the emitted item; parse exceptions
 * surface as the stream's error.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.HomePageDataEntity;

import rx.functions.Func1;

final class HomePageMapper implements Func1<String, HomePageDataEntity> {

    private final GameRepositoryImpl repository;

    private HomePageMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, HomePageDataEntity> create(GameRepositoryImpl repository) {
        return new HomePageMapper(repository);
    }

    @Override
    public HomePageDataEntity call(String apiResponse) {
        return repository.parseHomePage(apiResponse);
    }

}
