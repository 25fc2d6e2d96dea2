package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.CoinRepository;

import dagger.MembersInjector;

/**
 * Fills the field-injected CoinRepository of a NoArgUseCase. It first passes the instance to the
 * UseCase-level members injector.
 */
public final class NoArgUseCase_MembersInjector implements MembersInjector<NoArgUseCase> {
    private final MembersInjector<UseCase> membersInjector;
    private final Provider<CoinRepository> repositoryProvider;

    public NoArgUseCase_MembersInjector(MembersInjector<UseCase> membersInjector, Provider<CoinRepository> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(NoArgUseCase instance) {
        // Rejects null with NullPointerException before either injection step.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before the subclass field.
        membersInjector.injectMembers(instance);
        // Writes the package-visible field directly, asking the provider on each injection.
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<NoArgUseCase> create(MembersInjector<UseCase> membersInjector, Provider<CoinRepository> repositoryProvider) {
        return new NoArgUseCase_MembersInjector(membersInjector, repositoryProvider);
    }
}
