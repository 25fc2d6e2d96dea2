/*
 * Declares a singleton-scoped Dagger component that exposes the HTTP client and dialog helper on
 * top of the application-level context bindings it inherits.
 */
package com.welretra.component;

import com.welretra.ioc.app.ApplicationComponent;
import com.welretra.kit.net.IHttpClient;
import com.welretra.kit.ui.dialog.DialogHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component
public interface AppComponent extends ApplicationComponent {

    IHttpClient httpClient();

    DialogHelper dialogHelper();
}
