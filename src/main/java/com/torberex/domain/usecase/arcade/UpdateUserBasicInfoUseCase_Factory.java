/*
 * Builds UpdateUserBasicInfoUseCase objects for Dagger from an ArcadeRepository provider and an
 * I/O CoroutineDispatcher provider. The factory holds both providers unresolved, and get resolves
 * them and hands them to newInstance, which calls the constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateUserBasicInfoUseCase_Factory implements Factory<UpdateUserBasicInfoUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateUserBasicInfoUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateUserBasicInfoUseCase get() {
    // Arguments are evaluated left to right, so the repository is resolved before the dispatcher,
    // and each call builds a new use case.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateUserBasicInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateUserBasicInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Shares the single constructor call with get, so the two stay consistent when the use case's
   * dependencies change.
   */
  public static UpdateUserBasicInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateUserBasicInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
