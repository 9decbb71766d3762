/*
 * Builds GetUserCountryRegionsUseCase objects for Dagger from an ArcadeRepository provider and an
 * I/O CoroutineDispatcher provider. create and the constructor only store the two providers, get
 * resolves both and passes them to newInstance, and newInstance calls the use case constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserCountryRegionsUseCase_Factory implements Factory<GetUserCountryRegionsUseCase> {
  /**
   * Kept unresolved until get runs, so a null provider stored here fails with a
   * NullPointerException at get time, not when the factory is built.
   */
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserCountryRegionsUseCase_Factory(Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserCountryRegionsUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked before the
    // dispatcher provider, and every call yields a new use case object.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserCountryRegionsUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserCountryRegionsUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetUserCountryRegionsUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserCountryRegionsUseCase(arcadeRepository, ioDispatcher);
  }
}
