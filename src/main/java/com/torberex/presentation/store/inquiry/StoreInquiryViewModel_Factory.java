/*
 * Builds StoreInquiryViewModel objects from three providers: one for store items, one for sending
 * a product inquiry, and one for a SavedStateHandle. Each get call asks every provider for a value
 * and passes the three results to the view model constructor. The static create method and the
 * public constructor produce the same factory, and newInstance builds a view model from values
 * already resolved, with no providers involved.
 */
package com.torberex.presentation.store.inquiry;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.GetSimpleStoreItemsUseCase;
import com.torberex.domain.usecase.store.SendProductInquiryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInquiryViewModel_Factory implements Factory<StoreInquiryViewModel> {
  private final Provider<GetSimpleStoreItemsUseCase> getSimpleStoreItemsUseCaseProvider;

  private final Provider<SendProductInquiryUseCase> sendProductInquiryUseCaseProvider;

  /**
   * Supplied through a provider like the use cases, so each view model gets whatever handle this
   * provider yields at the moment get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoreInquiryViewModel_Factory(
      Provider<GetSimpleStoreItemsUseCase> getSimpleStoreItemsUseCaseProvider,
      Provider<SendProductInquiryUseCase> sendProductInquiryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getSimpleStoreItemsUseCaseProvider = getSimpleStoreItemsUseCaseProvider;
    this.sendProductInquiryUseCaseProvider = sendProductInquiryUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreInquiryViewModel get() {
    // Arguments follow the constructor order: items use case, inquiry use case, then saved state
    // handle; the providers are resolved left to right.
    return newInstance(getSimpleStoreItemsUseCaseProvider.get(), sendProductInquiryUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static StoreInquiryViewModel_Factory create(
      Provider<GetSimpleStoreItemsUseCase> getSimpleStoreItemsUseCaseProvider,
      Provider<SendProductInquiryUseCase> sendProductInquiryUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreInquiryViewModel_Factory(getSimpleStoreItemsUseCaseProvider, sendProductInquiryUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * No provider lookup happens here, so the caller is responsible for passing a handle that
   * belongs to this view model.
   */
  public static StoreInquiryViewModel newInstance(
      GetSimpleStoreItemsUseCase getSimpleStoreItemsUseCase,
      SendProductInquiryUseCase sendProductInquiryUseCase, SavedStateHandle savedStateHandle) {
    return new StoreInquiryViewModel(getSimpleStoreItemsUseCase, sendProductInquiryUseCase, savedStateHandle);
  }
}
