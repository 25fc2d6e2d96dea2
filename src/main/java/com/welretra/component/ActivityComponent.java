/*
 * Declares an activity-scoped Dagger component that inherits every provision method of
 * AppComponent.
 */
package com.welretra.component;

import com.welretra.ioc.ForActivity;

import dagger.Component;

@ForActivity
@Component
public interface ActivityComponent extends AppComponent {
}
