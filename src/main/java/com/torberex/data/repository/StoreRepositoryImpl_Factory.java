/*
 * Builds StoreRepositoryImpl objects for Dagger from three providers: one for ProductApi and one
 * for each of the two store response mappers. The constructor and create only store the providers,
 * so nothing is resolved until get, which asks each provider once, left to right, and hands the
 * results to newInstance, the single place that calls the repository constructor.
 */
package com.torberex.data.repository;

import com.torberex.data.mapper.store.StoreItemCutResponseMapper;
import com.torberex.data.mapper.store.StoreItemDetailResponseMapper;
import com.torberex.data.service.ProductApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<ProductApi> productApiProvider;

  private final Provider<StoreItemDetailResponseMapper> storeItemDetailResponseMapperProvider;

  private final Provider<StoreItemCutResponseMapper> storeItemCutResponseMapperProvider;

  public StoreRepositoryImpl_Factory(Provider<ProductApi> productApiProvider,
      Provider<StoreItemDetailResponseMapper> storeItemDetailResponseMapperProvider,
      Provider<StoreItemCutResponseMapper> storeItemCutResponseMapperProvider) {
    this.productApiProvider = productApiProvider;
    this.storeItemDetailResponseMapperProvider = storeItemDetailResponseMapperProvider;
    this.storeItemCutResponseMapperProvider = storeItemCutResponseMapperProvider;
  }

  /**
   * Each call builds a new repository; whether the api or mappers are shared between calls depends
   * on what the providers return. If one provider throws, the ones after it are not asked.
   */
  @Override
  public StoreRepositoryImpl get() {
    return newInstance(productApiProvider.get(), storeItemDetailResponseMapperProvider.get(), storeItemCutResponseMapperProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(Provider<ProductApi> productApiProvider,
      Provider<StoreItemDetailResponseMapper> storeItemDetailResponseMapperProvider,
      Provider<StoreItemCutResponseMapper> storeItemCutResponseMapperProvider) {
    return new StoreRepositoryImpl_Factory(productApiProvider, storeItemDetailResponseMapperProvider, storeItemCutResponseMapperProvider);
  }

  /**
   * Lets callers such as tests pass ready objects without wrapping them in providers.
   */
  public static StoreRepositoryImpl newInstance(ProductApi productApi,
      StoreItemDetailResponseMapper storeItemDetailResponseMapper,
      StoreItemCutResponseMapper storeItemCutResponseMapper) {
    return new StoreRepositoryImpl(productApi, storeItemDetailResponseMapper, storeItemCutResponseMapper);
  }
}
