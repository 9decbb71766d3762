/*
 * Creates MakePointOrderUseCase objects for Dagger by pairing a PointRepository with a
 * CoroutineDispatcher, each drawn from a Provider stored at construction.
 */
package com.torberex.domain.usecase.point;

import com.torberex.domain.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MakePointOrderUseCase_Factory implements Factory<MakePointOrderUseCase> {
  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without resolving them, so dependencies are looked up only when get runs;
   * no null check is made here.
   */
  public MakePointOrderUseCase_Factory(Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MakePointOrderUseCase get() {
    // Queries both providers and builds a new use case on every call.
    return newInstance(pointRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static MakePointOrderUseCase_Factory create(
      Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MakePointOrderUseCase_Factory(pointRepositoryProvider, ioDispatcherProvider);
  }

  public static MakePointOrderUseCase newInstance(PointRepository pointRepository,
      CoroutineDispatcher ioDispatcher) {
    return new MakePointOrderUseCase(pointRepository, ioDispatcher);
  }
}
