/*
 * Creates ProRequestSummaryViewModel instances. get() takes one
 * GetProProofreadSignedDownloadUrlUseCase from the stored provider and forwards it to newInstance,
 * which calls the view model's constructor. create wraps a provider in a new factory.
 */
package com.torberex.presentation.pro.requestsummary;

import com.torberex.domain.usecase.pro.GetProProofreadSignedDownloadUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProRequestSummaryViewModel_Factory implements Factory<ProRequestSummaryViewModel> {
  private final Provider<GetProProofreadSignedDownloadUrlUseCase> getProofreadSignedUrlUseCaseProvider;

  public ProRequestSummaryViewModel_Factory(
      Provider<GetProProofreadSignedDownloadUrlUseCase> getProofreadSignedUrlUseCaseProvider) {
    this.getProofreadSignedUrlUseCaseProvider = getProofreadSignedUrlUseCaseProvider;
  }

  @Override
  public ProRequestSummaryViewModel get() {
    // The provider is asked on each get, so the use case instance a view model receives depends on
    // how that provider is scoped.
    return newInstance(getProofreadSignedUrlUseCaseProvider.get());
  }

  public static ProRequestSummaryViewModel_Factory create(
      Provider<GetProProofreadSignedDownloadUrlUseCase> getProofreadSignedUrlUseCaseProvider) {
    return new ProRequestSummaryViewModel_Factory(getProofreadSignedUrlUseCaseProvider);
  }

  public static ProRequestSummaryViewModel newInstance(
      GetProProofreadSignedDownloadUrlUseCase getProofreadSignedUrlUseCase) {
    return new ProRequestSummaryViewModel(getProofreadSignedUrlUseCase);
  }
}
