/*
 * Creates ConsumePurchaseUseCase instances for Dagger from a PointRepository and a
 * CoroutineDispatcher held as providers. Besides serving its own binding, this factory's type fits
 * the Provider<ConsumePurchaseUseCase> that CheckUnConsumedPurchaseUseCase_Factory expects, so the
 * two can be chained.
 */
package com.torberex.domain.usecase.point;

import com.torberex.domain.repository.PointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConsumePurchaseUseCase_Factory implements Factory<ConsumePurchaseUseCase> {
  private final Provider<PointRepository> pointRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConsumePurchaseUseCase_Factory(Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConsumePurchaseUseCase get() {
    // A fresh use case comes out of every call, and both providers are queried anew each time.
    return newInstance(pointRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ConsumePurchaseUseCase_Factory create(Provider<PointRepository> pointRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConsumePurchaseUseCase_Factory(pointRepositoryProvider, ioDispatcherProvider);
  }

  public static ConsumePurchaseUseCase newInstance(PointRepository pointRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ConsumePurchaseUseCase(pointRepository, ioDispatcher);
  }
}
