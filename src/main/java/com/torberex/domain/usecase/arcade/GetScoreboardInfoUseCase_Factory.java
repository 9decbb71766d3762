/*
 * Supplies GetScoreboardInfoUseCase objects to Dagger, built from an ArcadeRepository and a
 * CoroutineDispatcher. Both are held as providers; get() asks each one for a value, the repository
 * first, and passes the values to newInstance, which calls the constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetScoreboardInfoUseCase_Factory implements Factory<GetScoreboardInfoUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetScoreboardInfoUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetScoreboardInfoUseCase get() {
    // Nothing is cached, so each call gives a new use case.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps the given providers in a new factory without reading them.
   */
  public static GetScoreboardInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetScoreboardInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetScoreboardInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetScoreboardInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
