/*
 * Builds ArcadeLanguageSelectorViewModel instances under Dagger's Factory contract. The
 * constructor or create stores Providers for a SavedStateHandle and a GetArcadeLanguagesUseCase.
 * Each get() draws one value from each provider and passes them to newInstance, which calls the
 * view model constructor with the handle first and the use case second.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetArcadeLanguagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ArcadeLanguageSelectorViewModel_Factory implements Factory<ArcadeLanguageSelectorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetArcadeLanguagesUseCase> getArcadeLangListUseCaseProvider;

  public ArcadeLanguageSelectorViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetArcadeLanguagesUseCase> getArcadeLangListUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getArcadeLangListUseCaseProvider = getArcadeLangListUseCaseProvider;
  }

  @Override
  public ArcadeLanguageSelectorViewModel get() {
    // A new view model is made on every call, and the factory holds only providers, so the
    // SavedStateHandle is whatever that provider supplies for this request.
    return newInstance(savedStateHandleProvider.get(), getArcadeLangListUseCaseProvider.get());
  }

  public static ArcadeLanguageSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetArcadeLanguagesUseCase> getArcadeLangListUseCaseProvider) {
    return new ArcadeLanguageSelectorViewModel_Factory(savedStateHandleProvider, getArcadeLangListUseCaseProvider);
  }

  // Static entry for callers that already have both arguments and want to skip the providers.
  public static ArcadeLanguageSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      GetArcadeLanguagesUseCase getArcadeLangListUseCase) {
    return new ArcadeLanguageSelectorViewModel(savedStateHandle, getArcadeLangListUseCase);
  }
}
