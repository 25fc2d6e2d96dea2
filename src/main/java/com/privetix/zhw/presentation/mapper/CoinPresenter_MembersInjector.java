/*
 * Fills CoinPresenter's four injected fields from providers, calling each provider once per
 * injection. The constructor and create take the providers in the same order. The provider names
 * do not all match the fields they fill, so the assignments in injectMembers are the mapping to go
 * by.
 */
package com.privetix.zhw.presentation.mapper;

import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.domain.usecase.TypeQueryUseCase;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

public final class CoinPresenter_MembersInjector implements dagger.MembersInjector<CoinPresenter> {
  private final Provider<NameQueryUseCase> coinInteractorProvider;
  private final Provider<MaxCoinApi> scanGameInteractorProvider;
  private final Provider<TypeQueryUseCase> claimInteractorProvider;
  private final Provider<DialogHelper> loadingDialogProvider;

  public CoinPresenter_MembersInjector(Provider<NameQueryUseCase> coinInteractorProvider, Provider<MaxCoinApi> scanGameInteractorProvider, Provider<TypeQueryUseCase> claimInteractorProvider, Provider<DialogHelper> loadingDialogProvider) {
    assert coinInteractorProvider != null;
    this.coinInteractorProvider = coinInteractorProvider;
    assert scanGameInteractorProvider != null;
    this.scanGameInteractorProvider = scanGameInteractorProvider;
    assert claimInteractorProvider != null;
    this.claimInteractorProvider = claimInteractorProvider;
    assert loadingDialogProvider != null;
    this.loadingDialogProvider = loadingDialogProvider;
  }

  /**
   * A null target fails at once with a NullPointerException instead of failing on the first field
   * write.
   */
  @Override
  public void injectMembers(CoinPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.coinInteractor = coinInteractorProvider.get();
    // scanGameInteractorProvider supplies maxCoinInteractor.
    instance.maxCoinInteractor = scanGameInteractorProvider.get();
    instance.claimInteractor = claimInteractorProvider.get();
    // loadingDialogProvider supplies the toaster field, which CoinPresenter uses for messages; the
    // loadingDialog field is not injected.
    instance.toaster = loadingDialogProvider.get();
  }

  /**
   * Argument order must match the constructor: name query, max coin, type query, then dialog
   * helper.
   */
  public static dagger.MembersInjector<CoinPresenter> create(Provider<NameQueryUseCase> coinInteractorProvider, Provider<MaxCoinApi> scanGameInteractorProvider, Provider<TypeQueryUseCase> claimInteractorProvider, Provider<DialogHelper> loadingDialogProvider) {
    return new CoinPresenter_MembersInjector(coinInteractorProvider, scanGameInteractorProvider, claimInteractorProvider, loadingDialogProvider);
  }
}
