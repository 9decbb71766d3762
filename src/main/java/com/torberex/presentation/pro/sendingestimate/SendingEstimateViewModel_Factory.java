/*
 * Builds SendingEstimateViewModel instances for Dagger. Two providers are stored at construction,
 * and get() draws an AnswerProRequestUseCase and a GetSystemLanguageCodeUseCase from them and
 * passes both to newInstance, which runs the view model's constructor. create is a static shortcut
 * to the constructor.
 */
package com.torberex.presentation.pro.sendingestimate;

import com.torberex.domain.usecase.pro.AnswerProRequestUseCase;
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendingEstimateViewModel_Factory implements Factory<SendingEstimateViewModel> {
  private final Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider;

  private final Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider;

  public SendingEstimateViewModel_Factory(
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider) {
    this.answerProRequestUseCaseProvider = answerProRequestUseCaseProvider;
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
  }

  @Override
  public SendingEstimateViewModel get() {
    // Both providers are queried on every get, the answer use case first, so each new view model
    // receives whatever those providers hand out at that moment.
    return newInstance(answerProRequestUseCaseProvider.get(), getSystemLanguageCodeUseCaseProvider.get());
  }

  public static SendingEstimateViewModel_Factory create(
      Provider<AnswerProRequestUseCase> answerProRequestUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider) {
    return new SendingEstimateViewModel_Factory(answerProRequestUseCaseProvider, getSystemLanguageCodeUseCaseProvider);
  }

  /**
   * The argument order mirrors the view model constructor: the answer use case first, then the
   * language code use case.
   */
  public static SendingEstimateViewModel newInstance(
      AnswerProRequestUseCase answerProRequestUseCase,
      GetSystemLanguageCodeUseCase getSystemLanguageCodeUseCase) {
    return new SendingEstimateViewModel(answerProRequestUseCase, getSystemLanguageCodeUseCase);
  }
}
