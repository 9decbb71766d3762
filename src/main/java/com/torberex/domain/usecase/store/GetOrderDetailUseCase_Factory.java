/*
 * Creates GetOrderDetailUseCase objects for Dagger by reading a StoreRepository provider and a
 * CoroutineDispatcher provider each time get runs. The values go to newInstance, which also lets
 * callers with ready objects build the use case directly.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetOrderDetailUseCase_Factory implements Factory<GetOrderDetailUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetOrderDetailUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetOrderDetailUseCase get() {
    // Lookup happens here rather than in the constructor, so building the factory itself does not
    // touch the repository or the dispatcher.
    return newInstance(storeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetOrderDetailUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetOrderDetailUseCase_Factory(storeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetOrderDetailUseCase newInstance(StoreRepository storeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetOrderDetailUseCase(storeRepository, ioDispatcher);
  }
}
