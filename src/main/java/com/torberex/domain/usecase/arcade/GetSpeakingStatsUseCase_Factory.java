/*
 * Creates GetSpeakingStatsUseCase objects by resolving an ArcadeRepository provider and a
 * CoroutineDispatcher provider on each get and passing both to newInstance, which calls the use
 * case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Instances come from create or the public constructor; both only store the providers.
 */
public final class GetSpeakingStatsUseCase_Factory implements Factory<GetSpeakingStatsUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingStatsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingStatsUseCase get() {
    // Both providers are called on every get, so each result is a separate use case object.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingStatsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingStatsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static, so it needs no factory instance.
   */
  public static GetSpeakingStatsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingStatsUseCase(arcadeRepository, ioDispatcher);
  }
}
