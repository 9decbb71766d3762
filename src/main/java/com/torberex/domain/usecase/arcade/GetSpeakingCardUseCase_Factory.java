/*
 * Creates GetSpeakingCardUseCase objects on request: create or the constructor keeps two
 * providers, and get pulls a repository and a dispatcher from them and builds the use case through
 * newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingCardUseCase_Factory implements Factory<GetSpeakingCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  /**
   * Resolved lazily like the repository provider, at get time rather than at construction.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingCardUseCase get() {
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it resolves nothing itself.
   */
  public static GetSpeakingCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingCardUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSpeakingCardUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingCardUseCase(arcadeRepository, ioDispatcher);
  }
}
