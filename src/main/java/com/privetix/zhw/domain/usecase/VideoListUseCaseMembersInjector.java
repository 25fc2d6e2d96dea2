/*
 * Fills a VideoListUseCase after it is constructed. The base UseCase injector is applied first,
 * then repositoryProvider supplies the MerchandiseRepository stored in the repository field, which
 * the use case reads when building its observable.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.data.remote.MerchandiseRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoListUseCaseMembersInjector implements MembersInjector<VideoListUseCase> {
  private final MembersInjector<UseCase> baseInjector;

  private final Provider<MerchandiseRepository> repositoryProvider;

  public VideoListUseCaseMembersInjector(
      MembersInjector<UseCase> baseInjector,
      Provider<MerchandiseRepository> repositoryProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(VideoListUseCase instance) {
    // A null target is refused up front with a descriptive NullPointerException, so neither
    // injection step runs on it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are filled before the subclass field, keeping the same parent-first order as
    // the other injectors here.
    baseInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
  }

  public static MembersInjector<VideoListUseCase> create(
      MembersInjector<UseCase> baseInjector,
      Provider<MerchandiseRepository> repositoryProvider) {
    return new VideoListUseCaseMembersInjector(baseInjector, repositoryProvider);
  }
}
