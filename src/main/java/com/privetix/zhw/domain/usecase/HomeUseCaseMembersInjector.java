/*
 * Injects a HomeUseCase after construction. The base UseCase injector is applied first, and then
 * dataSourceProvider supplies the GameRepository stored in service.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeUseCaseMembersInjector implements MembersInjector<HomeUseCase> {
  private final MembersInjector<UseCase> baseInjector;

  private final Provider<GameRepository> dataSourceProvider;

  public HomeUseCaseMembersInjector(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(HomeUseCase instance) {
    // Guards against a null target so the failure is a clear NullPointerException instead of one
    // raised deeper in the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before the subclass field, the same order construction
    // follows.
    baseInjector.injectMembers(instance);
    instance.service = dataSourceProvider.get();
  }

  public static MembersInjector<HomeUseCase> create(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    return new HomeUseCaseMembersInjector(baseInjector, dataSourceProvider);
  }
}
