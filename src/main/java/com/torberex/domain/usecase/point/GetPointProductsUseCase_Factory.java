/*
 * Supplies GetPointProductsUseCase to Dagger from a PointRepository provider and a
 * CoroutineDispatcher provider. create stores the providers, get resolves them on each call, and
 * newInstance calls the constructor with values a caller already has.
 */
package com.torberex.domain.usecase.point;

import com.torberex.domain.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPointProductsUseCase_Factory implements Factory<GetPointProductsUseCase> {
  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPointProductsUseCase_Factory(Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPointProductsUseCase get() {
    // Returns a new use case per call, since nothing is cached in this factory.
    return newInstance(pointRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPointProductsUseCase_Factory create(
      Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPointProductsUseCase_Factory(pointRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets code that already holds both dependencies build the use case without going through any
   * Provider.
   */
  public static GetPointProductsUseCase newInstance(PointRepository pointRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetPointProductsUseCase(pointRepository, ioDispatcher);
  }
}
