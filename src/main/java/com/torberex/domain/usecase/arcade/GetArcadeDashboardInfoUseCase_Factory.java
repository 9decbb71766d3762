/*
 * Builds GetArcadeDashboardInfoUseCase objects from an ArcadeRepository and a CoroutineDispatcher
 * supplied by providers. get resolves both providers on every call and delegates to newInstance,
 * so nothing is cached between calls. create and the constructor only store the providers.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.ArcadeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeDashboardInfoUseCase_Factory implements Factory<GetArcadeDashboardInfoUseCase> {
  private final Provider<ArcadeRepository> arcadeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeDashboardInfoUseCase_Factory(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.arcadeRepositoryProvider = arcadeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeDashboardInfoUseCase get() {
    // The repository provider is resolved first and the dispatcher second, and the result is a new
    // use case each time.
    return newInstance(arcadeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeDashboardInfoUseCase_Factory create(
      Provider<ArcadeRepository> arcadeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeDashboardInfoUseCase_Factory(arcadeRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes already resolved dependencies, so it needs no factory instance.
   */
  public static GetArcadeDashboardInfoUseCase newInstance(ArcadeRepository arcadeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetArcadeDashboardInfoUseCase(arcadeRepository, ioDispatcher);
  }
}
