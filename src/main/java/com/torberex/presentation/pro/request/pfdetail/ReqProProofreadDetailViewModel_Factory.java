/*
 * Builds ReqProProofreadDetailViewModel from a proofread detail use case and a current domain use
 * case. It keeps one provider for each, and get() fetches both and passes them to newInstance,
 * which calls the constructor. The static create and newInstance let callers build the factory or
 * the view model directly.
 */
package com.torberex.presentation.pro.request.pfdetail;

import com.torberex.domain.usecase.pro.GetProProofreadDetailUseCase;
import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReqProProofreadDetailViewModel_Factory implements Factory<ReqProProofreadDetailViewModel> {
  private final Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  public ReqProProofreadDetailViewModel_Factory(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    this.getProProofreadDetailUseCaseProvider = getProProofreadDetailUseCaseProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
  }

  @Override
  public ReqProProofreadDetailViewModel get() {
    // Each call fetches both dependencies again and returns a new view model.
    return newInstance(getProProofreadDetailUseCaseProvider.get(), getCurrentDomainUseCaseProvider.get());
  }

  public static ReqProProofreadDetailViewModel_Factory create(
      Provider<GetProProofreadDetailUseCase> getProProofreadDetailUseCaseProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    return new ReqProProofreadDetailViewModel_Factory(getProProofreadDetailUseCaseProvider, getCurrentDomainUseCaseProvider);
  }

  public static ReqProProofreadDetailViewModel newInstance(
      GetProProofreadDetailUseCase getProProofreadDetailUseCase,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    // Argument order follows the constructor; the two types differ, so swapping them fails to
    // compile.
    return new ReqProProofreadDetailViewModel(getProProofreadDetailUseCase, getCurrentDomainUseCase);
  }
}
