package com.privetix.zhw.domain.usecase;

import javax.inject.Provider;

import com.privetix.zhw.domain.repository.GameRepository;

import dagger.MembersInjector;

/**
 * Fills the field-injected repository of a NameAndCountUseCase. It first delegates to the
 * UseCase-level injector for base-class members.
 */
public final class NameAndCountUseCase_MembersInjector implements MembersInjector<NameAndCountUseCase> {
    private final MembersInjector<UseCase> membersInjector;
    private final Provider<GameRepository> repositoryProvider;

    public NameAndCountUseCase_MembersInjector(MembersInjector<UseCase> membersInjector, Provider<GameRepository> repositoryProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(NameAndCountUseCase instance) {
        // Rejects null with NullPointerException before any delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class injection happens first, then the subclass field.
        membersInjector.injectMembers(instance);
        // Sets the package-visible field directly, with a provider lookup on every injection.
        instance.repository = repositoryProvider.get();
    }

    public static MembersInjector<NameAndCountUseCase> create(MembersInjector<UseCase> membersInjector, Provider<GameRepository> repositoryProvider) {
        return new NameAndCountUseCase_MembersInjector(membersInjector, repositoryProvider);
    }
}
