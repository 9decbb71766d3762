/*
 * Builds SkipArcadeCardUseCase objects for Dagger from two providers, one for ArcadeRepository and
 * one for an I/O CoroutineDispatcher. get resolves both providers and hands the values to
 * newInstance, and that is the only place the constructor is invoked.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SkipArcadeCardUseCase_Factory implements Factory<SkipArcadeCardUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SkipArcadeCardUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SkipArcadeCardUseCase get() {
    // The repository provider is asked before the dispatcher provider because arguments are
    // evaluated left to right, and each call builds a new object.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SkipArcadeCardUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SkipArcadeCardUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Shares the constructor call with get, so a change to the use case's constructor parameters
   * only needs to be made here and in get's argument list.
   */
  public static SkipArcadeCardUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SkipArcadeCardUseCase(arcadeRepository, ioDispatcher);
  }
}
