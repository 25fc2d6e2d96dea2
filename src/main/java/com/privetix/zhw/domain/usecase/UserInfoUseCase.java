/*
 * Fetches a game detail by keyword. setKeyword stores the key, and buildUseCaseObservable passes
 * it to the GameRepository that field injection places in service.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class UserInfoUseCase extends UseCase {
    /**
     * Null until a members injector runs, because the constructor does not take it.
     */
    @Inject GameRepository service;
    String keyword;

    /**
     * Public, unlike the other use case constructors shown here, so code outside the package can
     * construct one, but the object then still needs service injected.
     */
    @Inject public UserInfoUseCase(final ThreadExecutor threadExecutor,
            final PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.getGameDetail(keyword);
    }

    public UserInfoUseCase setKeyword(final String keyword) {
        this.keyword = keyword;
        return this;
    }
}
