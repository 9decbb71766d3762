/*
 * Creates IntroViewModel instances for Dagger from four providers: a SavedStateHandle, the SttQc
 * intro use case, the speaking intro use case and the system language code use case. create or the
 * constructor stores the providers. Each get call fetches one object from every provider and
 * passes them to newInstance, which calls the IntroViewModel constructor with the arguments in the
 * same order.
 */
package com.torberex.presentation.arcade.screen.common.intro;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingIntroUseCase;
import com.torberex.domain.usecase.arcade.GetSttQcIntroUseCase;
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  /**
   * Each field is a provider rather than a ready object, so its dependency is fetched when get
   * runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider;

  private final Provider<GetSpeakingIntroUseCase> getSpeakingIntroUseCaseProvider;

  private final Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider;

  public IntroViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider,
      Provider<GetSpeakingIntroUseCase> getSpeakingIntroUseCaseProvider,
      Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSttQcIntroUseCaseProvider = getSttQcIntroUseCaseProvider;
    this.getSpeakingIntroUseCaseProvider = getSpeakingIntroUseCaseProvider;
    this.getSystemLanguageCodeAtFlowUseCaseProvider = getSystemLanguageCodeAtFlowUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // Arguments go in the constructor's order: handle, SttQc use case, speaking use case, language
    // use case. Since the four types differ, a mismatched order fails to compile.
    return newInstance(savedStateHandleProvider.get(), getSttQcIntroUseCaseProvider.get(), getSpeakingIntroUseCaseProvider.get(), getSystemLanguageCodeAtFlowUseCaseProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider,
      Provider<GetSpeakingIntroUseCase> getSpeakingIntroUseCaseProvider,
      Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider) {
    return new IntroViewModel_Factory(savedStateHandleProvider, getSttQcIntroUseCaseProvider, getSpeakingIntroUseCaseProvider, getSystemLanguageCodeAtFlowUseCaseProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, with no providers involved.
   */
  public static IntroViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSttQcIntroUseCase getSttQcIntroUseCase, GetSpeakingIntroUseCase getSpeakingIntroUseCase,
      GetSystemLanguageCodeAtFlowUseCase getSystemLanguageCodeAtFlowUseCase) {
    return new IntroViewModel(savedStateHandle, getSttQcIntroUseCase, getSpeakingIntroUseCase, getSystemLanguageCodeAtFlowUseCase);
  }
}
