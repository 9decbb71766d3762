/*
 * Builds GetLatestOverseasOrderInfoUseCase for Dagger from a StoreRepository and a
 * CoroutineDispatcher, each obtained through a Provider. create keeps the providers, and get reads
 * them at call time and hands the values to newInstance, which runs the constructor.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLatestOverseasOrderInfoUseCase_Factory implements Factory<GetLatestOverseasOrderInfoUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLatestOverseasOrderInfoUseCase_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetLatestOverseasOrderInfoUseCase get() {
    // The store repository provider is resolved first, then the dispatcher provider. Each call
    // yields a separate use case.
    return newInstance(storeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLatestOverseasOrderInfoUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLatestOverseasOrderInfoUseCase_Factory(storeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetLatestOverseasOrderInfoUseCase newInstance(
      StoreRepository storeRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLatestOverseasOrderInfoUseCase(storeRepository, ioDispatcher);
  }
}
