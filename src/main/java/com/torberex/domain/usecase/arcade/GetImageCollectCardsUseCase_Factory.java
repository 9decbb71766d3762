/*
 * Builds GetImageCollectCardsUseCase objects for injection. The constructor and create only hold
 * the two providers; get resolves them on each call and passes the results to newInstance, which
 * constructs the use case.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetImageCollectCardsUseCase_Factory implements Factory<GetImageCollectCardsUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetImageCollectCardsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetImageCollectCardsUseCase get() {
    // Returns a new use case each time, resolving the repository first and the dispatcher second.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetImageCollectCardsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetImageCollectCardsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes resolved dependencies directly, so no providers are needed.
   */
  public static GetImageCollectCardsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetImageCollectCardsUseCase(arcadeRepository, ioDispatcher);
  }
}
