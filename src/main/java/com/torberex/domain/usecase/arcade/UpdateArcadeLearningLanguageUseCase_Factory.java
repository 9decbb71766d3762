/*
 * Builds UpdateArcadeLearningLanguageUseCase objects for Dagger from two providers, an
 * ArcadeRepository and an I/O CoroutineDispatcher. Construction only records the providers, and
 * get resolves them and delegates to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateArcadeLearningLanguageUseCase_Factory implements Factory<UpdateArcadeLearningLanguageUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateArcadeLearningLanguageUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateArcadeLearningLanguageUseCase get() {
    // Re-resolves both providers on every call and builds a new use case, so this factory keeps no
    // instance between calls.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateArcadeLearningLanguageUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Returns a factory that holds the providers as given and defers every lookup until its get is
    // called.
    return new UpdateArcadeLearningLanguageUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateArcadeLearningLanguageUseCase newInstance(
      ArcadeRepository arcadeRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateArcadeLearningLanguageUseCase(arcadeRepository, ioDispatcher);
  }
}
