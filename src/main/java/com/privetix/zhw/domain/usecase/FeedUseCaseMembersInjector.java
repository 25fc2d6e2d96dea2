/*
 * Completes a TripleArgUseCase after it is constructed. It first runs the base UseCase injector on
 * the instance, then assigns a GameRepository from its provider to the repository field.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedUseCaseMembersInjector implements MembersInjector<TripleArgUseCase> {
  private final MembersInjector<UseCase> baseInjector;

  private final Provider<GameRepository> dataSourceProvider;

  public FeedUseCaseMembersInjector(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(TripleArgUseCase instance) {
    // A null instance is rejected before any injection starts, with an explicit
    // NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base part is filled first and the subclass field second, so the inherited state is in
    // place before the repository is assigned.
    baseInjector.injectMembers(instance);
    instance.repository = dataSourceProvider.get();
  }

  public static MembersInjector<TripleArgUseCase> create(
      MembersInjector<UseCase> baseInjector, Provider<GameRepository> dataSourceProvider) {
    return new FeedUseCaseMembersInjector(baseInjector, dataSourceProvider);
  }
}
