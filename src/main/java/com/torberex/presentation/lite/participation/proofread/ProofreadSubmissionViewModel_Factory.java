/*
 * Builds ProofreadSubmissionViewModel instances from three use cases. get pulls one value from
 * each stored Provider and hands them to newInstance, which calls the view model constructor in a
 * fixed order: sentences lookup, submit, edit. create and the public constructor only store the
 * providers. Nothing is cached, so each get yields a new view model.
 */
package com.torberex.presentation.lite.participation.proofread;

import com.torberex.domain.usecase.lite.EditProofreadUseCase;
import com.torberex.domain.usecase.lite.GetProofreadingSentencesUseCase;
import com.torberex.domain.usecase.lite.SubmitProofreadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofreadSubmissionViewModel_Factory implements Factory<ProofreadSubmissionViewModel> {
  private final Provider<GetProofreadingSentencesUseCase> getProofreadingSentencesUseCaseProvider;

  private final Provider<SubmitProofreadUseCase> submitProofreadUseCaseProvider;

  private final Provider<EditProofreadUseCase> editProofreadUseCaseProvider;

  public ProofreadSubmissionViewModel_Factory(
      Provider<GetProofreadingSentencesUseCase> getProofreadingSentencesUseCaseProvider,
      Provider<SubmitProofreadUseCase> submitProofreadUseCaseProvider,
      Provider<EditProofreadUseCase> editProofreadUseCaseProvider) {
    this.getProofreadingSentencesUseCaseProvider = getProofreadingSentencesUseCaseProvider;
    this.submitProofreadUseCaseProvider = submitProofreadUseCaseProvider;
    this.editProofreadUseCaseProvider = editProofreadUseCaseProvider;
  }

  @Override
  public ProofreadSubmissionViewModel get() {
    // The providers are read when get runs, not at construction, so each call sees whatever the
    // providers return at that moment.
    return newInstance(getProofreadingSentencesUseCaseProvider.get(), submitProofreadUseCaseProvider.get(), editProofreadUseCaseProvider.get());
  }

  public static ProofreadSubmissionViewModel_Factory create(
      Provider<GetProofreadingSentencesUseCase> getProofreadingSentencesUseCaseProvider,
      Provider<SubmitProofreadUseCase> submitProofreadUseCaseProvider,
      Provider<EditProofreadUseCase> editProofreadUseCaseProvider) {
    return new ProofreadSubmissionViewModel_Factory(getProofreadingSentencesUseCaseProvider, submitProofreadUseCaseProvider, editProofreadUseCaseProvider);
  }

  /**
   * Argument order must match the ProofreadSubmissionViewModel constructor. The three use cases
   * are passed through unchanged.
   */
  public static ProofreadSubmissionViewModel newInstance(
      GetProofreadingSentencesUseCase getProofreadingSentencesUseCase,
      SubmitProofreadUseCase submitProofreadUseCase, EditProofreadUseCase editProofreadUseCase) {
    return new ProofreadSubmissionViewModel(getProofreadingSentencesUseCase, submitProofreadUseCase, editProofreadUseCase);
  }
}
