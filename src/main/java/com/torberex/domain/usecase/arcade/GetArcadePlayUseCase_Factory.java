/*
 * Produces GetArcadePlayUseCase instances for dependency injection. The factory stores two
 * providers; get resolves them and passes the values to newInstance, which constructs the use
 * case, and create only wraps the constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadePlayUseCase_Factory implements Factory<GetArcadePlayUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadePlayUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadePlayUseCase get() {
    // Each call resolves the repository first, then the dispatcher, and returns a new use case.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadePlayUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadePlayUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds.
   */
  public static GetArcadePlayUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadePlayUseCase(arcadeRepository, ioDispatcher);
  }
}
