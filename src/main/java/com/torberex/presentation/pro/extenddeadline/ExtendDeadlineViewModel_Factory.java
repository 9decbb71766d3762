/*
 * Builds ExtendDeadlineViewModel instances from a GetSystemLanguageCodeUseCase. get reads the use
 * case from its provider and passes it to newInstance, which calls the view model's constructor.
 * create wraps a provider in a new factory.
 */
package com.torberex.presentation.pro.extenddeadline;

import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtendDeadlineViewModel_Factory implements Factory<ExtendDeadlineViewModel> {
  private final Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider;

  public ExtendDeadlineViewModel_Factory(
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider) {
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
  }

  @Override
  public ExtendDeadlineViewModel get() {
    // No instance is kept, so each call builds a separate view model with whatever the provider
    // returns at that moment.
    return newInstance(getSystemLanguageCodeUseCaseProvider.get());
  }

  public static ExtendDeadlineViewModel_Factory create(
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider) {
    return new ExtendDeadlineViewModel_Factory(getSystemLanguageCodeUseCaseProvider);
  }

  public static ExtendDeadlineViewModel newInstance(
      GetSystemLanguageCodeUseCase getSystemLanguageCodeUseCase) {
    return new ExtendDeadlineViewModel(getSystemLanguageCodeUseCase);
  }
}
