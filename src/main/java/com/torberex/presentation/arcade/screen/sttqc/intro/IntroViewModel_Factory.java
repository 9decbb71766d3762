/*
 * Builds IntroViewModel instances from two use-case providers. The constructor stores the
 * providers. Each get call reads one value from each provider and passes both to newInstance,
 * which calls the view model constructor. The static create method is an alternative to calling
 * the constructor directly.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro;

import com.torberex.domain.usecase.arcade.GetSttQcIntroUseCase;
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider;

  private final Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider;

  public IntroViewModel_Factory(
      Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider,
      Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider) {
    this.getSttQcIntroUseCaseProvider = getSttQcIntroUseCaseProvider;
    this.getSystemLanguageCodeAtFlowUseCaseProvider = getSystemLanguageCodeAtFlowUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a use case
    // depends on how those providers were bound, not on this factory.
    return newInstance(getSttQcIntroUseCaseProvider.get(), getSystemLanguageCodeAtFlowUseCaseProvider.get());
  }

  public static IntroViewModel_Factory create(
      Provider<GetSttQcIntroUseCase> getSttQcIntroUseCaseProvider,
      Provider<GetSystemLanguageCodeAtFlowUseCase> getSystemLanguageCodeAtFlowUseCaseProvider) {
    return new IntroViewModel_Factory(getSttQcIntroUseCaseProvider, getSystemLanguageCodeAtFlowUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in the same order they are declared here, letting a caller
   * that already holds both use cases skip the providers.
   */
  public static IntroViewModel newInstance(GetSttQcIntroUseCase getSttQcIntroUseCase,
      GetSystemLanguageCodeAtFlowUseCase getSystemLanguageCodeAtFlowUseCase) {
    return new IntroViewModel(getSttQcIntroUseCase, getSystemLanguageCodeAtFlowUseCase);
  }
}
