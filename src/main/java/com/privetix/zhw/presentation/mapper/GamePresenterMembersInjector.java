/*
 * Dagger members injector for GameDetailPresenter. On each injectMembers call it pulls one value
 * from each provider and assigns it straight to the presenter's package-private fields.
 * GamePresenterFactory runs it right after construction, and create is the static entry point.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;

import com.privetix.zhw.domain.usecase.UserInfoUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets activity and detailUseCase on a GameDetailPresenter. detailUseCase is the use case that
 * requestDetail runs and reload unsubscribes.
 */
public final class GamePresenterMembersInjector implements MembersInjector<GameDetailPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<UserInfoUseCase> domainProvider;

    @SuppressWarnings("unchecked")
    public GamePresenterMembersInjector(
            Provider<Activity> activityProvider,
            Provider<UserInfoUseCase> domainProvider) {
        // These asserts run only when assertions are enabled; without them a null provider
        // surfaces as a NullPointerException at injection.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert domainProvider != null;
        this.domainProvider = domainProvider;
    }

    @Override
    public void injectMembers(GameDetailPresenter instance) {
        // A null target throws before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get again, so whether presenters share these objects depends on
        // each provider's scope.
        instance.activity = activityProvider.get();
        instance.detailUseCase = domainProvider.get();
    }

    public static MembersInjector<GameDetailPresenter> create(
            Provider<Activity> activityProvider,
            Provider<UserInfoUseCase> domainProvider) {
        return new GamePresenterMembersInjector(activityProvider, domainProvider);
    }
}
