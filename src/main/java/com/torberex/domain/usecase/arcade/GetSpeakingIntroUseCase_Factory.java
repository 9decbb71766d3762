/*
 * Produces GetSpeakingIntroUseCase instances for injection: the factory keeps providers for an
 * ArcadeRepository and a CoroutineDispatcher, and get resolves both and constructs the use case
 * via newInstance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingIntroUseCase_Factory implements Factory<GetSpeakingIntroUseCase> {
  /**
   * Stored unresolved; a failure from this provider surfaces on get, not when the factory is
   * built.
   */
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSpeakingIntroUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingIntroUseCase get() {
    // No caching: each call builds a separate use case object.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingIntroUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingIntroUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Shared by get and by callers that skip providers.
   */
  public static GetSpeakingIntroUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingIntroUseCase(arcadeRepository, ioDispatcher);
  }
}
