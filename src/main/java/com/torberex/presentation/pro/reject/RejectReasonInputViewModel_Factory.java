/*
 * Creates RejectReasonInputViewModel from a single AnswerProRequestUseCase: get() reads the
 * provider and calls newInstance, which runs the constructor. Because newInstance is static, the
 * view model can also be built from a ready use case without any factory.
 */
package com.torberex.presentation.pro.reject;

import com.torberex.domain.usecase.pro.AnswerProRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RejectReasonInputViewModel_Factory implements Factory<RejectReasonInputViewModel> {
  private final Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider;

  public RejectReasonInputViewModel_Factory(
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    this.answerProRequestUseCaseProvider = answerProRequestUseCaseProvider;
  }

  @Override
  public RejectReasonInputViewModel get() {
    // A new view model is returned on each call; the use case it receives depends on how its
    // provider is bound.
    return newInstance(answerProRequestUseCaseProvider.get());
  }

  public static RejectReasonInputViewModel_Factory create(
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    return new RejectReasonInputViewModel_Factory(answerProRequestUseCaseProvider);
  }

  public static RejectReasonInputViewModel newInstance(
      AnswerProRequestUseCase answerProRequestUseCase) {
    return new RejectReasonInputViewModel(answerProRequestUseCase);
  }
}
