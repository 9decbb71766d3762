/*
 * Creates SubmitArcadeImageCollectImagesUseCase objects for Dagger from an ArcadeRepository
 * provider and an I/O CoroutineDispatcher provider. The factory holds the providers unresolved,
 * and get turns them into values and passes them to newInstance, which performs the construction.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitArcadeImageCollectImagesUseCase_Factory implements Factory<SubmitArcadeImageCollectImagesUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SubmitArcadeImageCollectImagesUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SubmitArcadeImageCollectImagesUseCase get() {
    // Both providers are resolved again on every call, so repeated calls give separate use case
    // objects, each with whatever instances the providers return at that moment.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SubmitArcadeImageCollectImagesUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SubmitArcadeImageCollectImagesUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct entry point for callers that already hold both dependencies, with no providers needed.
   */
  public static SubmitArcadeImageCollectImagesUseCase newInstance(
      ArcadeRepository arcadeRepository, CoroutineDispatcher ioDispatcher) {
    return new SubmitArcadeImageCollectImagesUseCase(arcadeRepository, ioDispatcher);
  }
}
