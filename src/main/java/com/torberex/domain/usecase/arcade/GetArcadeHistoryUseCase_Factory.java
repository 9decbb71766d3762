/*
 * Creates GetArcadeHistoryUseCase objects for injection. The constructor and create only store the
 * repository and dispatcher providers, while get resolves them at call time and forwards the
 * values to newInstance, which constructs the use case.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeHistoryUseCase_Factory implements Factory<GetArcadeHistoryUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeHistoryUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeHistoryUseCase get() {
    // Calls the repository provider, then the dispatcher provider, and returns a new use case on
    // each call.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeHistoryUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeHistoryUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without providers.
   */
  public static GetArcadeHistoryUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadeHistoryUseCase(arcadeRepository, ioDispatcher);
  }
}
