/*
 * Dagger factory for PhoneBindPresenter, which takes the activity as a constructor argument.
 * newPresenter asks activityProvider for it, constructs the presenter, then lets the
 * MembersInjector set the remaining fields. Each get builds a new presenter.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public final class PresenterFactory implements Factory {
    private final MembersInjector<PhoneBindPresenter> membersInjector;
    private final Provider<Activity> activityProvider;

    @Override public Object get() {
        return newPresenter();
    }

    public PresenterFactory(
            MembersInjector<PhoneBindPresenter> membersInjector,
            Provider<Activity> activityProvider) {
        // Assertions check both arguments only when enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
    }

    public PhoneBindPresenter newPresenter() {
        // The activity is available during construction; the use cases and toaster are not set
        // until the next line.
        PhoneBindPresenter instance = new PhoneBindPresenter(activityProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PhoneBindPresenter> create(
            MembersInjector<PhoneBindPresenter> membersInjector,
            Provider<Activity> activityProvider) {
        return new PresenterFactory(membersInjector, activityProvider);
    }
}
