/*
 * Builds StoreInquiryListViewModel objects from a single provider of the use case that fetches
 * product inquiries. The provider is kept from construction and resolved again on each get call.
 * The static create method wraps the constructor, and newInstance builds the view model from an
 * already resolved use case.
 */
package com.torberex.presentation.store.inquiry.history;

import com.torberex.domain.usecase.store.GetProductInquiryListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreInquiryListViewModel_Factory implements Factory<StoreInquiryListViewModel> {
  private final Provider<GetProductInquiryListUseCase> getProductInquiryListUseCaseProvider;

  public StoreInquiryListViewModel_Factory(
      Provider<GetProductInquiryListUseCase> getProductInquiryListUseCaseProvider) {
    this.getProductInquiryListUseCaseProvider = getProductInquiryListUseCaseProvider;
  }

  @Override
  public StoreInquiryListViewModel get() {
    // Resolves the provider at call time, so each get call yields a new view model.
    return newInstance(getProductInquiryListUseCaseProvider.get());
  }

  public static StoreInquiryListViewModel_Factory create(
      Provider<GetProductInquiryListUseCase> getProductInquiryListUseCaseProvider) {
    return new StoreInquiryListViewModel_Factory(getProductInquiryListUseCaseProvider);
  }

  public static StoreInquiryListViewModel newInstance(
      GetProductInquiryListUseCase getProductInquiryListUseCase) {
    return new StoreInquiryListViewModel(getProductInquiryListUseCase);
  }
}
