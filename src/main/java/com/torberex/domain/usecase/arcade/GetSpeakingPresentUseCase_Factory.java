/*
 * Supplies GetSpeakingPresentUseCase instances: two providers, for ArcadeRepository and
 * CoroutineDispatcher, are kept by the constructor or create and resolved on each get, and
 * newInstance builds the use case from the results.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingPresentUseCase_Factory implements Factory<GetSpeakingPresentUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Kept final, so the same provider serves every get call for the factory's lifetime.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingPresentUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingPresentUseCase get() {
    // Returns a new use case each time; whether its dependencies are shared depends on the
    // providers.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingPresentUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingPresentUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSpeakingPresentUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingPresentUseCase(arcadeRepository, ioDispatcher);
  }
}
