/*
 * Builds StoreItemListViewModel instances from two use-case providers. get pulls one value from
 * each provider and hands both to newInstance, which calls the constructor.
 */
package com.torberex.presentation.store.itemlist;

import com.torberex.domain.usecase.store.GetStoreItemCategoryUseCase;
import com.torberex.domain.usecase.store.GetStoreItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreItemListViewModel_Factory implements Factory<StoreItemListViewModel> {
  private final Provider<GetStoreItemsUseCase> getStoreItemsProvider;

  private final Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryProvider;

  public StoreItemListViewModel_Factory(
      Provider<GetStoreItemsUseCase> getStoreItemsProvider,
      Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryProvider) {
    this.getStoreItemsProvider = getStoreItemsProvider;
    this.getStoreItemCategoryProvider = getStoreItemCategoryProvider;
  }

  /**
   * Arguments are read in constructor order, the items use case first and the category use case
   * second. A new view model is built on every call and nothing is cached here.
   */
  @Override
  public StoreItemListViewModel get() {
    return newInstance(getStoreItemsProvider.get(), getStoreItemCategoryProvider.get());
  }

  public static StoreItemListViewModel_Factory create(
      Provider<GetStoreItemsUseCase> getStoreItemsProvider,
      Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryProvider) {
    return new StoreItemListViewModel_Factory(getStoreItemsProvider, getStoreItemCategoryProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both use cases.
   */
  public static StoreItemListViewModel newInstance(GetStoreItemsUseCase getStoreItems,
      GetStoreItemCategoryUseCase getStoreItemCategory) {
    return new StoreItemListViewModel(getStoreItems, getStoreItemCategory);
  }
}
