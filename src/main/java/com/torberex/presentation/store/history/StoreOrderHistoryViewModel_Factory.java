/*
 * Builds StoreOrderHistoryViewModel for Dagger from a single provider of
 * GetStoreOrderHistoriesUseCase. get asks the provider for a use case on every call and passes it
 * to newInstance, which calls the constructor, so each call returns a new ViewModel. create wraps
 * the constructor, and newInstance builds the ViewModel from a use case already at hand.
 */
package com.torberex.presentation.store.history;

import com.torberex.domain.usecase.store.GetStoreOrderHistoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreOrderHistoryViewModel_Factory implements Factory<StoreOrderHistoryViewModel> {
  private final Provider<GetStoreOrderHistoriesUseCase> getStoreOrderHistoriesUseCaseProvider;

  public StoreOrderHistoryViewModel_Factory(
      Provider<GetStoreOrderHistoriesUseCase> getStoreOrderHistoriesUseCaseProvider) {
    this.getStoreOrderHistoriesUseCaseProvider = getStoreOrderHistoriesUseCaseProvider;
  }

  @Override
  public StoreOrderHistoryViewModel get() {
    return newInstance(getStoreOrderHistoriesUseCaseProvider.get());
  }

  public static StoreOrderHistoryViewModel_Factory create(
      Provider<GetStoreOrderHistoriesUseCase> getStoreOrderHistoriesUseCaseProvider) {
    return new StoreOrderHistoryViewModel_Factory(getStoreOrderHistoriesUseCaseProvider);
  }

  public static StoreOrderHistoryViewModel newInstance(
      GetStoreOrderHistoriesUseCase getStoreOrderHistoriesUseCase) {
    return new StoreOrderHistoryViewModel(getStoreOrderHistoriesUseCase);
  }
}
