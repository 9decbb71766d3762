/*
 * Creates GetArcadeStatisticsUseCase objects. create and the constructor keep only the repository
 * and dispatcher providers, and get resolves both of them at call time, then delegates to
 * newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeStatisticsUseCase_Factory implements Factory<GetArcadeStatisticsUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeStatisticsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeStatisticsUseCase get() {
    // A new use case on every call; providers are asked in argument order, repository before
    // dispatcher.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeStatisticsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeStatisticsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Does not touch any provider; the caller supplies resolved dependencies.
   */
  public static GetArcadeStatisticsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadeStatisticsUseCase(arcadeRepository, ioDispatcher);
  }
}
