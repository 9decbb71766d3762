/*
 * Builds GetProductInquiryListUseCase for Dagger from a StoreRepository and a CoroutineDispatcher
 * supplied through providers. create and the constructor only store the providers. get resolves
 * both of them and calls newInstance, so each request produces a new use case.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetProductInquiryListUseCase_Factory implements Factory<GetProductInquiryListUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetProductInquiryListUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetProductInquiryListUseCase get() {
    return newInstance(storeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetProductInquiryListUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetProductInquiryListUseCase_Factory(storeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetProductInquiryListUseCase newInstance(StoreRepository storeRepository,
      CoroutineDispatcher ioDispatcher) {
    // The argument order, repository then dispatcher, matches the use case constructor. get passes
    // values in this same order.
    return new GetProductInquiryListUseCase(storeRepository, ioDispatcher);
  }
}
