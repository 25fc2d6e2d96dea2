package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

/**
 * Asks ApiRepository for game extras, using a query string. Callers set the query, then execute
 * through the UseCase base. The repository comes in through the constructor.
 */
public class QueryUseCase extends UseCase {
    ApiRepository repository;

    @Inject
    protected QueryUseCase(ApiRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * null until setQuery is called. Read only when execute builds the observable.
     */
    String query;

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getGameExtras(query);
    }

    /**
     * Returns this so the setter can be chained before execute.
     */
    public QueryUseCase setQuery(String query) {
        this.query = query;
        return this;
    }
}
