/*
 * Dagger members injector for PhoneBindPresenter, holding four providers and mapping each to one
 * field on every injectMembers call. The CategoryUseCase from gameProvider goes to
 * sendCodeInteractor. The DetailQueryUseCase from taskProvider goes to bindPhoneInteractor. The
 * DetailUpdateUseCase from downloadProvider goes to bindNewPhoneInteractor. The DialogHelper from
 * storageProvider goes to toaster.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.zhw.domain.usecase.CategoryUseCase;
import com.privetix.zhw.domain.usecase.DetailQueryUseCase;
import com.privetix.zhw.domain.usecase.DetailUpdateUseCase;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<PhoneBindPresenter> {
    private final Provider<CategoryUseCase> gameProvider;
    private final Provider<DetailQueryUseCase> taskProvider;
    private final Provider<DetailUpdateUseCase> downloadProvider;
    private final Provider<DialogHelper> storageProvider;

    @SuppressWarnings("unchecked")
    public PresenterMembersInjector(Provider<CategoryUseCase> gameProvider,
                                    Provider<DetailQueryUseCase> taskProvider,
                                    Provider<DetailUpdateUseCase> downloadProvider,
                                    Provider<DialogHelper> storageProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider fails at
        // injection time.
        assert gameProvider != null;
        this.gameProvider = gameProvider;
        assert taskProvider != null;
        this.taskProvider = taskProvider;
        assert downloadProvider != null;
        this.downloadProvider = downloadProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override public void injectMembers(PhoneBindPresenter instance) {
        // A null target throws before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are asked in field order, once per injection each; sharing depends on each
        // provider's scope.
        instance.sendCodeInteractor = gameProvider.get();
        instance.bindPhoneInteractor = taskProvider.get();
        instance.bindNewPhoneInteractor = downloadProvider.get();
        // toaster is the helper ActionResultSubscriber, CountingButtonSubscriber and
        // VerifySubscriber use to show messages.
        instance.toaster = storageProvider.get();
    }

    /**
     * Static entry point that wraps the four providers in a new injector.
     */
    public static MembersInjector<PhoneBindPresenter> create(Provider<CategoryUseCase> gameProvider,
                                               Provider<DetailQueryUseCase> taskProvider,
                                               Provider<DetailUpdateUseCase> downloadProvider,
                                               Provider<DialogHelper> storageProvider) {
        return new PresenterMembersInjector(gameProvider, taskProvider, downloadProvider, storageProvider);
    }
}
