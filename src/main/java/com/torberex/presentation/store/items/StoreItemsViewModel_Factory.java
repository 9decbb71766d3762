/*
 * Builds StoreItemsViewModel objects from three providers: the store items use case, the item
 * category use case and a SavedStateHandle. Every get call resolves all three providers and hands
 * the values to the view model constructor, producing a new view model each time. The static
 * create method is equivalent to the public constructor, and newInstance is the direct path when
 * the caller already holds the resolved values.
 */
package com.torberex.presentation.store.items;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.GetStoreItemCategoryUseCase;
import com.torberex.domain.usecase.store.GetStoreItemsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreItemsViewModel_Factory implements Factory<StoreItemsViewModel> {
  private final Provider<GetStoreItemsUseCase> getStoreItemsUseCaseProvider;

  private final Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryUseCaseProvider;

  /**
   * Provided per call, like the use cases, so the handle a view model receives is fixed at the
   * time get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoreItemsViewModel_Factory(
      Provider<GetStoreItemsUseCase> getStoreItemsUseCaseProvider,
      Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getStoreItemsUseCaseProvider = getStoreItemsUseCaseProvider;
    this.getStoreItemCategoryUseCaseProvider = getStoreItemCategoryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreItemsViewModel get() {
    // Argument order is items use case, category use case, then saved state handle, the same order
    // the constructor expects.
    return newInstance(getStoreItemsUseCaseProvider.get(), getStoreItemCategoryUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static StoreItemsViewModel_Factory create(
      Provider<GetStoreItemsUseCase> getStoreItemsUseCaseProvider,
      Provider<GetStoreItemCategoryUseCase> getStoreItemCategoryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreItemsViewModel_Factory(getStoreItemsUseCaseProvider, getStoreItemCategoryUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model without consulting any provider.
   */
  public static StoreItemsViewModel newInstance(GetStoreItemsUseCase getStoreItemsUseCase,
      GetStoreItemCategoryUseCase getStoreItemCategoryUseCase, SavedStateHandle savedStateHandle) {
    return new StoreItemsViewModel(getStoreItemsUseCase, getStoreItemCategoryUseCase, savedStateHandle);
  }
}
