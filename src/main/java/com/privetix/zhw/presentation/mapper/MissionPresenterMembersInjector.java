/*
 * Dagger members injector for MissionPresenter. It holds one provider each for the activity, the
 * GameStatusApi and the DialogHelper. On each injectMembers call it asks every provider for a
 * value and assigns it to the matching package-private field.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;

import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MissionPresenterMembersInjector implements MembersInjector<MissionPresenter> {
    private final Provider<Activity> activityProvider;
    private final Provider<GameStatusApi> scanGameProvider;
    private final Provider<DialogHelper> storageProvider;

    @SuppressWarnings("unchecked")
    public MissionPresenterMembersInjector(
            Provider<Activity> activityProvider,
            Provider<GameStatusApi> scanGameProvider,
            Provider<DialogHelper> storageProvider) {
        // The asserts check the providers only when assertions are enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert scanGameProvider != null;
        this.scanGameProvider = scanGameProvider;
        assert storageProvider != null;
        this.storageProvider = storageProvider;
    }

    @Override
    public void injectMembers(MissionPresenter instance) {
        // A null target throws before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per call, in this order; shared or fresh objects depend on
        // each provider's scope.
        instance.activity = activityProvider.get();
        instance.scanGameService = scanGameProvider.get();
        // The DialogHelper lands in the field named storage.
        instance.storage = storageProvider.get();
    }

    /**
     * Static entry point wrapping the three providers in a new injector.
     */
    public static MembersInjector<MissionPresenter> create(
            Provider<Activity> activityProvider,
            Provider<GameStatusApi> scanGameProvider,
            Provider<DialogHelper> storageProvider) {
        return new MissionPresenterMembersInjector(activityProvider, scanGameProvider, storageProvider);
    }
}
