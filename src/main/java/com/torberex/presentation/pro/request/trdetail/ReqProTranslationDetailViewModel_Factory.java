/*
 * Builds ReqProTranslationDetailViewModel instances for Dagger. The constructor stores two
 * providers, and get() pulls one use case from each and passes them to newInstance, which calls
 * the view model constructor. create wraps a pair of providers in a new factory.
 */
package com.torberex.presentation.pro.request.trdetail;

import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReqProTranslationDetailViewModel_Factory implements Factory<ReqProTranslationDetailViewModel> {
  private final Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  public ReqProTranslationDetailViewModel_Factory(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    this.getProTranslationDetailUseCaseProvider = getProTranslationDetailUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
  }

  @Override
  public ReqProTranslationDetailViewModel get() {
    // Both providers are asked again on every call, with the detail use case fetched before the
    // domain use case. Whether view models share use case instances depends on how those providers
    // are scoped.
    return newInstance(getProTranslationDetailUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get());
  }

  public static ReqProTranslationDetailViewModel_Factory create(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    return new ReqProTranslationDetailViewModel_Factory(getProTranslationDetailUseCaseProvider, getCurrentDomainUseCaseProvider);
  }

  /**
   * Calls the constructor directly, so it works without providers when both use cases are already
   * at hand.
   */
  public static ReqProTranslationDetailViewModel newInstance(
      GetProTranslationDetailUseCase getProTranslationDetailUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    return new ReqProTranslationDetailViewModel(getProTranslationDetailUseCase, getCurrentDomainUseCase);
  }
}
