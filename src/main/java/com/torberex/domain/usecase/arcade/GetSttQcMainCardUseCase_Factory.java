/*
 * Supplies GetSttQcMainCardUseCase instances: two providers, for ArcadeRepository and
 * CoroutineDispatcher, are stored and resolved on each get, with newInstance doing the
 * construction.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSttQcMainCardUseCase_Factory implements Factory<GetSttQcMainCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; neither is called until get.
   */
  public GetSttQcMainCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSttQcMainCardUseCase get() {
    // Builds a new use case per call from freshly resolved dependencies.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static form of the constructor, for callers that hold providers rather than a factory.
   */
  public static GetSttQcMainCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSttQcMainCardUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSttQcMainCardUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSttQcMainCardUseCase(arcadeRepository, ioDispatcher);
  }
}
