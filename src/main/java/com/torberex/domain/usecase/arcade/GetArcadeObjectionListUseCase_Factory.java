/*
 * Builds GetArcadeObjectionListUseCase objects from a repository provider and a dispatcher
 * provider. get reads both providers each time it runs and hands the values to newInstance, which
 * calls the constructor; create is a static route to the same constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeObjectionListUseCase_Factory implements Factory<GetArcadeObjectionListUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeObjectionListUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeObjectionListUseCase get() {
    // Nothing is cached: each call yields a new use case, with the repository resolved before the
    // dispatcher.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeObjectionListUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeObjectionListUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Works with resolved values, so no factory or provider is involved.
   */
  public static GetArcadeObjectionListUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadeObjectionListUseCase(arcadeRepository, ioDispatcher);
  }
}
