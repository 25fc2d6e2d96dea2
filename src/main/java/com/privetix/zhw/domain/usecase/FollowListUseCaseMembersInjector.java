/*
 * Finishes a FollowListUseCase after construction. The base UseCase injector runs on the instance
 * first, then a GameRepository taken from dataSourceProvider is written into its source field.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowListUseCaseMembersInjector implements MembersInjector<FollowListUseCase> {
  private final MembersInjector<UseCase> baseInjector;

  private final Provider<GameRepository> dataSourceProvider;

  public FollowListUseCaseMembersInjector(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(FollowListUseCase instance) {
    // Null input fails immediately with a NullPointerException that carries a clear message, so
    // nothing is half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are injected before the subclass field, which keeps parent-first
    // initialization order.
    baseInjector.injectMembers(instance);
    instance.source = dataSourceProvider.get();
  }

  public static MembersInjector<FollowListUseCase> create(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    return new FollowListUseCaseMembersInjector(baseInjector, dataSourceProvider);
  }
}
