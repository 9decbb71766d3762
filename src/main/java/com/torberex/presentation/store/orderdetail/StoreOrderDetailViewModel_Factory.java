/*
 * Builds StoreOrderDetailViewModel instances for Dagger from two providers: the order-detail use
 * case and the SavedStateHandle. get resolves both providers on every call and passes them to
 * newInstance, so each call to get yields a new view model.
 */
package com.torberex.presentation.store.orderdetail;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.GetOrderDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreOrderDetailViewModel_Factory implements Factory<StoreOrderDetailViewModel> {
  private final Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public StoreOrderDetailViewModel_Factory(
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getOrderDetailUseCaseProvider = getOrderDetailUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreOrderDetailViewModel get() {
    // Arguments are evaluated left to right, so the use case is obtained before the
    // SavedStateHandle; if either provider throws, no view model is built.
    return newInstance(getOrderDetailUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static StoreOrderDetailViewModel_Factory create(
      Provider<GetOrderDetailUseCase> getOrderDetailUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreOrderDetailViewModel_Factory(getOrderDetailUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Plain constructor call that can be used directly when both dependencies are already at hand.
   */
  public static StoreOrderDetailViewModel newInstance(GetOrderDetailUseCase getOrderDetailUseCase,
      SavedStateHandle savedStateHandle) {
    return new StoreOrderDetailViewModel(getOrderDetailUseCase, savedStateHandle);
  }
}
