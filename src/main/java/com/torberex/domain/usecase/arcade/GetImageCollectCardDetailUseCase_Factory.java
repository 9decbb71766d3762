/*
 * Supplies GetImageCollectCardDetailUseCase instances: get asks the repository provider and the
 * dispatcher provider for values and passes them to newInstance, which calls the constructor. The
 * factory never stores a built use case, so each get gives a separate object.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetImageCollectCardDetailUseCase_Factory implements Factory<GetImageCollectCardDetailUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetImageCollectCardDetailUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetImageCollectCardDetailUseCase get() {
    // The repository provider is resolved before the dispatcher provider because Java evaluates
    // arguments left to right.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetImageCollectCardDetailUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageCollectCardDetailUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static GetImageCollectCardDetailUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetImageCollectCardDetailUseCase(arcadeRepository, ioDispatcher);
  }
}
