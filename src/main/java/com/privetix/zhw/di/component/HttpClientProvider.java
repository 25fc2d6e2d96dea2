/*
 * Bridges the parent AppComponent's IHttpClient into a Dagger Factory, reading
 * component.httpClient() again on every get rather than holding an instance.
 */
package com.privetix.zhw.di.component;

import com.welretra.kit.net.IHttpClient;

import dagger.internal.Factory;

class HttpClientProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  HttpClientProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // The component is captured from the builder here; DaggerAppComponent memoizes its client, so
    // repeated gets return one object there.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideHttpClient();
  }

  public IHttpClient provideHttpClient() {
    IHttpClient result = component.httpClient();
    // A null IHttpClient from the component fails here with NullPointerException; get never returns
    // null.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
