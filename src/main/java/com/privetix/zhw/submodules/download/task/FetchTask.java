/*
 * Use case whose observable is the repository's getGame result for the current keyword. setKeyword
 * returns this for chaining and must come before execute, since the keyword is read only when the
 * observable is built.
 */
package com.privetix.zhw.submodules.download.task;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;
import com.welretra.ioc.ForActivity;

import javax.inject.Inject;

import rx.Observable;

@ForActivity
public class FetchTask extends UseCase {
    private GameRepository service;
    private String keyword;

    @Inject
    public FetchTask(GameRepository service, ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    public FetchTask setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // A keyword changed after this call does not affect the observable already returned.
        return service.getGame(keyword);
    }
}
