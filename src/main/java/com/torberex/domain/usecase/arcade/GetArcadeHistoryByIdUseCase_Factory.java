/*
 * Produces GetArcadeHistoryByIdUseCase instances: the factory holds two providers, and get asks
 * each of them for a value and passes both to newInstance, which calls the constructor. create
 * does nothing beyond calling the constructor, so building a factory resolves no dependency.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeHistoryByIdUseCase_Factory implements Factory<GetArcadeHistoryByIdUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeHistoryByIdUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeHistoryByIdUseCase get() {
    // No instance is kept, so two get calls give two distinct use cases built from whatever the
    // providers return at that time.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeHistoryByIdUseCase_Factory create(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeHistoryByIdUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds directly from resolved values, bypassing the providers.
   */
  public static GetArcadeHistoryByIdUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadeHistoryByIdUseCase(arcadeRepository, ioDispatcher);
  }
}
