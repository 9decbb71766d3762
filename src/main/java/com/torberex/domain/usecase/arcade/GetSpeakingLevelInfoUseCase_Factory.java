/*
 * Builds GetSpeakingLevelInfoUseCase objects: two stored providers supply an ArcadeRepository and
 * a CoroutineDispatcher on each get, and newInstance passes them to the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSpeakingLevelInfoUseCase_Factory implements Factory<GetSpeakingLevelInfoUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Takes the providers in the same order that get and newInstance later use, repository before
   * dispatcher.
   */
  public GetSpeakingLevelInfoUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSpeakingLevelInfoUseCase get() {
    // Each call resolves both providers anew and returns a new use case instance.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSpeakingLevelInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSpeakingLevelInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Use directly when the repository and dispatcher are already in hand.
   */
  public static GetSpeakingLevelInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSpeakingLevelInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
