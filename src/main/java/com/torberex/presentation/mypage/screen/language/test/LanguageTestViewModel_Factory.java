/*
 * Creates LanguageTestViewModel instances from three use-case providers plus a SavedStateHandle
 * provider. get resolves all four on each call and forwards them to newInstance, which invokes the
 * view model constructor. create offers a static route to this class's constructor.
 */
package com.torberex.presentation.mypage.screen.language.test;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetLanguageByIdAtFlowUseCase;
import com.torberex.domain.usecase.test.AnswerLanguageTestUseCase;
import com.torberex.domain.usecase.test.GetLanguageTestQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageTestViewModel_Factory implements Factory<LanguageTestViewModel> {
  private final Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider;

  private final Provider<GetLanguageTestQuestionUseCase> getLanguageTestQuestionUseCaseProvider;

  private final Provider<AnswerLanguageTestUseCase> answerLanguageTestUseCaseProvider;

  /**
   * In Hilt, the SavedStateHandle comes from the view model's own component, so each view model
   * that is created receives the handle for its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public LanguageTestViewModel_Factory(
      Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider,
      Provider<GetLanguageTestQuestionUseCase> getLanguageTestQuestionUseCaseProvider,
      Provider<AnswerLanguageTestUseCase> answerLanguageTestUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getLanguageByIdAtFlowUseCaseProvider = getLanguageByIdAtFlowUseCaseProvider;
    this.getLanguageTestQuestionUseCaseProvider = getLanguageTestQuestionUseCaseProvider;
    this.answerLanguageTestUseCaseProvider = answerLanguageTestUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LanguageTestViewModel get() {
    // The four providers are resolved in constructor-parameter order. All four parameter types are
    // distinct, so reordering them would fail to compile.
    return newInstance(getLanguageByIdAtFlowUseCaseProvider.get(), getLanguageTestQuestionUseCaseProvider.get(), answerLanguageTestUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static LanguageTestViewModel_Factory create(
      Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider,
      Provider<GetLanguageTestQuestionUseCase> getLanguageTestQuestionUseCaseProvider,
      Provider<AnswerLanguageTestUseCase> answerLanguageTestUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new LanguageTestViewModel_Factory(getLanguageByIdAtFlowUseCaseProvider, getLanguageTestQuestionUseCaseProvider, answerLanguageTestUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Passes all four arguments through unchanged with no null checks, so a null here reaches the
   * view model constructor directly.
   */
  public static LanguageTestViewModel newInstance(
      GetLanguageByIdAtFlowUseCase getLanguageByIdAtFlowUseCase,
      GetLanguageTestQuestionUseCase getLanguageTestQuestionUseCase,
      AnswerLanguageTestUseCase answerLanguageTestUseCase, SavedStateHandle savedStateHandle) {
    return new LanguageTestViewModel(getLanguageByIdAtFlowUseCase, getLanguageTestQuestionUseCase, answerLanguageTestUseCase, savedStateHandle);
  }
}
