/*
 * Builds PartProTranslationDetailViewModel from three use cases. It holds one provider per use
 * case, and get() pulls each dependency and hands them to newInstance, which calls the view
 * model's constructor. The static create and newInstance let the component build either the
 * factory or the view model without holding an instance of this class.
 */
package com.torberex.presentation.pro.participation.trdetail;

import com.torberex.domain.usecase.pro.AnswerProRequestUseCase;
import com.torberex.domain.usecase.pro.GetProRejectReasonsUseCase;
import com.torberex.domain.usecase.pro.GetProTranslationDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartProTranslationDetailViewModel_Factory implements Factory<PartProTranslationDetailViewModel> {
  private final Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider;

  private final Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider;

  private final Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider;

  public PartProTranslationDetailViewModel_Factory(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider,
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    this.getProTranslationDetailUseCaseProvider = getProTranslationDetailUseCaseProvider;
    this.getRejectReasonUseCaseProvider = getRejectReasonUseCaseProvider;
    this.answerProRequestUseCaseProvider = answerProRequestUseCaseProvider;
  }

  @Override
  public PartProTranslationDetailViewModel get() {
    // Every get() asks each provider again, so each new view model receives whatever instances
    // those providers return at that moment.
    return newInstance(getProTranslationDetailUseCaseProvider.get(), getRejectReasonUseCaseProvider.get(), answerProRequestUseCaseProvider.get());
  }

  public static PartProTranslationDetailViewModel_Factory create(
      Provider<GetProTranslationDetailUseCase> getProTranslationDetailUseCaseProvider,
      Provider<GetProRejectReasonsUseCase> getRejectReasonUseCaseProvider,
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider) {
    return new PartProTranslationDetailViewModel_Factory(getProTranslationDetailUseCaseProvider, getRejectReasonUseCaseProvider, answerProRequestUseCaseProvider);
  }

  public static PartProTranslationDetailViewModel newInstance(
      GetProTranslationDetailUseCase getProTranslationDetailUseCase,
      GetProRejectReasonsUseCase getRejectReasonUseCase, AnswerProRequestUseCase answerProRequestUseCase) {
    // Parameter order matches the view model constructor; the three types all differ, so a mix-up
    // fails to compile rather than wiring the wrong use case.
    return new PartProTranslationDetailViewModel(getProTranslationDetailUseCase, getRejectReasonUseCase, answerProRequestUseCase);
  }
}
