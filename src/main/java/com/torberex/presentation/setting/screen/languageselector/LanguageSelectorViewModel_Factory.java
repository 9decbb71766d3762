/*
 * Builds the language selector view model from a saved state handle and two language use cases,
 * one looked up by type and one for the system language. get() draws one value from each provider,
 * in constructor order, and passes them to newInstance. newInstance calls the constructor, so each
 * get() returns a new view model.
 */
package com.torberex.presentation.setting.screen.languageselector;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetLanguageByTypeOnsShotUseCase;
import com.torberex.domain.usecase.language.GetSystemLanguageOneShotUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageSelectorViewModel_Factory implements Factory<LanguageSelectorViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider;

  private final Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider;

  public LanguageSelectorViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider) {
    // The three providers are stored, not resolved, so nothing is fetched until get() runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLanguageByTypeOnsShotUseCaseProvider = getLanguageByTypeOnsShotUseCaseProvider;
    this.getSystemLanguageOneShotUseCaseProvider = getSystemLanguageOneShotUseCaseProvider;
  }

  @Override
  public LanguageSelectorViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getLanguageByTypeOnsShotUseCaseProvider.get(), getSystemLanguageOneShotUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the public constructor; create only wraps that call.
   */
  public static LanguageSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLanguageByTypeOnsShotUseCase> getLanguageByTypeOnsShotUseCaseProvider,
      Provider<GetSystemLanguageOneShotUseCase> getSystemLanguageOneShotUseCaseProvider) {
    return new LanguageSelectorViewModel_Factory(savedStateHandleProvider, getLanguageByTypeOnsShotUseCaseProvider, getSystemLanguageOneShotUseCaseProvider);
  }

  /**
   * Lets callers pass objects they already hold and skip the providers entirely.
   */
  public static LanguageSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLanguageByTypeOnsShotUseCase getLanguageByTypeOnsShotUseCase,
      GetSystemLanguageOneShotUseCase getSystemLanguageOneShotUseCase) {
    return new LanguageSelectorViewModel(savedStateHandle, getLanguageByTypeOnsShotUseCase, getSystemLanguageOneShotUseCase);
  }
}
