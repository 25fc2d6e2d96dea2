/*
 * Dagger factory that produces RankUseCase instances. get delegates to createInstance, which
 * builds a new RankUseCase from the current values of three providers (GameRepository,
 * ThreadExecutor and PostExecutionThread), then passes it to the members injector for field and
 * method injection. Nothing is cached, so each call returns a fresh instance and pulls fresh
 * values from the providers.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import javax.inject.Provider;

public final class GameUseCaseFactory implements dagger.internal.Factory<RankUseCase> {
    private final dagger.MembersInjector<RankUseCase> membersInjector;
    private final Provider<GameRepository> gameRepositoryProvider;
    private final Provider<ThreadExecutor> sourceProvider;
    private final Provider<PostExecutionThread> storeProvider;

    @Override
    public RankUseCase get() {
        return createInstance();
    }

    public GameUseCaseFactory(dagger.MembersInjector<RankUseCase> membersInjector,
                           Provider<GameRepository> gameRepositoryProvider, Provider<ThreadExecutor> sourceProvider,
                          Provider<PostExecutionThread> storeProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider is
        // stored and fails later inside createInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert gameRepositoryProvider != null;
        this.gameRepositoryProvider = gameRepositoryProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public RankUseCase createInstance() {
        RankUseCase instance =
                new RankUseCase(gameRepositoryProvider.get(), sourceProvider.get(), storeProvider.get());
        // The constructor takes the three provided objects. injectMembers then fills any
        // injectable members of the new object, so it must run before the instance is handed out.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<RankUseCase> create(dagger.MembersInjector<RankUseCase> membersInjector,
                                            Provider<GameRepository> gameRepositoryProvider, Provider<ThreadExecutor> sourceProvider,
                                            Provider<PostExecutionThread> storeProvider) {
        // Static entry point equivalent to the constructor, typed as the Factory interface.
        return new GameUseCaseFactory(membersInjector, gameRepositoryProvider, sourceProvider, storeProvider);
    }}
