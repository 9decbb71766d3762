/*
 * Creates ProofreadInputViewModel objects from two use-case providers. The constructor and create
 * only store the providers. get pulls one value from each provider per call and forwards them to
 * newInstance, which invokes the view model constructor.
 */
package com.torberex.presentation.proofread.proofreadinput;

import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase;
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofreadInputViewModel_Factory implements Factory<ProofreadInputViewModel> {
  private final Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider;

  private final Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider;

  public ProofreadInputViewModel_Factory(
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider) {
    this.getRecentProofreadLanguageUseCaseProvider = getRecentProofreadLanguageUseCaseProvider;
    this.validRequestCheckUseCaseProvider = validRequestCheckUseCaseProvider;
  }

  @Override
  public ProofreadInputViewModel get() {
    // Both providers are queried on every call and nothing is cached, so each get yields a new
    // view model. The argument order must match the ProofreadInputViewModel constructor, so a
    // changed dependency list needs edits here, in create and in newInstance.
    return newInstance(getRecentProofreadLanguageUseCaseProvider.get(), validRequestCheckUseCaseProvider.get());
  }

  public static ProofreadInputViewModel_Factory create(
      Provider<GetRecentProofreadLanguageUseCase> getRecentProofreadLanguageUseCaseProvider,
      Provider<ValidRequestCheckUseCase> validRequestCheckUseCaseProvider) {
    return new ProofreadInputViewModel_Factory(getRecentProofreadLanguageUseCaseProvider, validRequestCheckUseCaseProvider);
  }

  public static ProofreadInputViewModel newInstance(
      GetRecentProofreadLanguageUseCase getRecentProofreadLanguageUseCase,
      ValidRequestCheckUseCase validRequestCheckUseCase) {
    return new ProofreadInputViewModel(getRecentProofreadLanguageUseCase, validRequestCheckUseCase);
  }
}
