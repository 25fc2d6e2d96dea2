package com.welretra.component;

import com.welretra.ioc.app.ApplicationComponent;
import com.welretra.kit.http.HttpClient;
import com.welretra.kit.ui.helper.DialogHelper;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Exposes the HTTP client and dialog helper on top of ApplicationComponent's bindings.
 */
@Singleton
@Component
public interface AppComponent extends ApplicationComponent {

    HttpClient httpClient();

    DialogHelper dialogHelper();
}
