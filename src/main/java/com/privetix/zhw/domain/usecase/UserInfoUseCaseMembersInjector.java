/*
 * Completes a UserInfoUseCase after construction. The base UseCase injector runs first, then a
 * GameRepository from dataSourceProvider is stored in service.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserInfoUseCaseMembersInjector implements MembersInjector<UserInfoUseCase> {
  private final MembersInjector<UseCase> baseInjector;

  private final Provider<GameRepository> dataSourceProvider;

  public UserInfoUseCaseMembersInjector(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(UserInfoUseCase instance) {
    // Turns a null argument into an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent-level injection happens before the subclass field, so the base part is ready first.
    baseInjector.injectMembers(instance);
    instance.service = dataSourceProvider.get();
  }

  public static MembersInjector<UserInfoUseCase> create(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    return new UserInfoUseCaseMembersInjector(baseInjector, dataSourceProvider);
  }
}
