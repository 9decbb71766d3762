/*
 * Creates GetSttQcStatsUseCase objects: get resolves a stored ArcadeRepository provider and a
 * CoroutineDispatcher provider and passes the results to newInstance, which calls the use case
 * constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcStatsUseCase_Factory implements Factory<GetSttQcStatsUseCase> {
  /**
   * Held for the factory's lifetime and asked for a repository on every get.
   */
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSttQcStatsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcStatsUseCase get() {
    // Returns a separate use case object per call; nothing is cached.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSttQcStatsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcStatsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case straight from its dependencies, bypassing providers.
   */
  public static GetSttQcStatsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSttQcStatsUseCase(arcadeRepository, ioDispatcher);
  }
}
