/*
 * Produces GetImageCollectCategorysUseCase instances from an ArcadeRepository provider and a
 * CoroutineDispatcher provider. get resolves both and hands them to newInstance, which calls the
 * constructor; create is a static way to build the factory and resolves nothing.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetImageCollectCategorysUseCase_Factory implements Factory<GetImageCollectCategorysUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetImageCollectCategorysUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetImageCollectCategorysUseCase get() {
    // Each call yields a new use case; the repository provider is asked first, then the dispatcher
    // provider.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetImageCollectCategorysUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageCollectCategorysUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller holding both dependencies build the use case without going through providers.
   */
  public static GetImageCollectCategorysUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetImageCollectCategorysUseCase(arcadeRepository, ioDispatcher);
  }
}
