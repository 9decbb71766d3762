/*
 * Builds ParticipateIntroViewModel instances for dependency injection. The factory holds one
 * provider per use case. Each get() call pulls a value from both providers and passes them to
 * newInstance, which calls the constructor directly. create only wraps the providers, so nothing
 * is resolved until get() runs.
 */
package com.torberex.presentation.participate.intro;

import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateIntroViewModel_Factory implements Factory<ParticipateIntroViewModel> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider;

  public ParticipateIntroViewModel_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getSystemLanguageUseCaseProvider = getSystemLanguageUseCaseProvider;
  }

  @Override
  public ParticipateIntroViewModel get() {
    // The provider order must match the constructor's parameter order: the language-by-id use case
    // first, then the system-language use case.
    return newInstance(getLanguageByIdUseCaseProvider.get(), getSystemLanguageUseCaseProvider.get());
  }

  public static ParticipateIntroViewModel_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetSystemLanguageUseCase> getSystemLanguageUseCaseProvider) {
    return new ParticipateIntroViewModel_Factory(getLanguageByIdUseCaseProvider, getSystemLanguageUseCaseProvider);
  }

  public static ParticipateIntroViewModel newInstance(
      GetLanguageByIdUseCase getLanguageByIdUseCase,
      GetSystemLanguageUseCase getSystemLanguageUseCase) {
    return new ParticipateIntroViewModel(getLanguageByIdUseCase, getSystemLanguageUseCase);
  }
}
