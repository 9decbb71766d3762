/*
 * Builds GetSttQcLevelInfosUseCase objects from an ArcadeRepository and a CoroutineDispatcher: the
 * constructor or create stores a provider for each, and get resolves both and calls newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcLevelInfosUseCase_Factory implements Factory<GetSttQcLevelInfosUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Resolved per get like the repository provider; the use case gets whatever dispatcher it
   * returns at that moment.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSttQcLevelInfosUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcLevelInfosUseCase get() {
    // No instance is cached, so repeated calls give distinct use case objects.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSttQcLevelInfosUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcLevelInfosUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without providers when both dependencies are already built.
   */
  public static GetSttQcLevelInfosUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSttQcLevelInfosUseCase(arcadeRepository, ioDispatcher);
  }
}
