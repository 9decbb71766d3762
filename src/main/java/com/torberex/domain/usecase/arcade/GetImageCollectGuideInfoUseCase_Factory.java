/*
 * Builds GetImageCollectGuideInfoUseCase objects for dependency injection: the constructor or
 * create stores two providers, and each get call resolves the ArcadeRepository and
 * CoroutineDispatcher providers and passes them through newInstance to the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetImageCollectGuideInfoUseCase_Factory implements Factory<GetImageCollectGuideInfoUseCase> {
  /**
   * Resolved only inside get, so building this factory creates no repository.
   */
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetImageCollectGuideInfoUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetImageCollectGuideInfoUseCase get() {
    // Calls both providers again on each call, so every get returns a new use case; whether the
    // repository or dispatcher is shared depends only on what the providers return.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetImageCollectGuideInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageCollectGuideInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetImageCollectGuideInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetImageCollectGuideInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
