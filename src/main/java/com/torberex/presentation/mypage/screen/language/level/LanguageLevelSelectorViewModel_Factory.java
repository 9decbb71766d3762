/*
 * Constructs LanguageLevelSelectorViewModel from a SavedStateHandle and three use cases, each
 * taken from a provider. Each get call takes one value from every provider and forwards them
 * through newInstance, the only place here that calls the view model constructor. create is a
 * static wrapper over the constructor.
 */
package com.torberex.presentation.mypage.screen.language.level;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetLanguageByIdAtFlowUseCase;
import com.torberex.domain.usecase.user.UpdateUsingLanguageByFlowUseCase;
import com.torberex.domain.usecase.user.UpdateUsingLanguageLevelUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguageLevelSelectorViewModel_Factory implements Factory<LanguageLevelSelectorViewModel> {
  /**
   * The SavedStateHandle comes from a provider like the use cases do, so each get call receives
   * whatever handle the provider yields at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider;

  private final Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider;

  private final Provider<UpdateUsingLanguageLevelUseCase> updateUsingLanguageLevelUseCaseProvider;

  public LanguageLevelSelectorViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider,
      Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider,
      Provider<UpdateUsingLanguageLevelUseCase> updateUsingLanguageLevelUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getLanguageByIdAtFlowUseCaseProvider = getLanguageByIdAtFlowUseCaseProvider;
    this.updateUsingLanguageByFlowUseCaseProvider = updateUsingLanguageByFlowUseCaseProvider;
    this.updateUsingLanguageLevelUseCaseProvider = updateUsingLanguageLevelUseCaseProvider;
  }

  @Override
  public LanguageLevelSelectorViewModel get() {
    // The order is saved state, language lookup, using-language update, level update, matching
    // both newInstance and the constructor.
    return newInstance(savedStateHandleProvider.get(), getLanguageByIdAtFlowUseCaseProvider.get(), updateUsingLanguageByFlowUseCaseProvider.get(), updateUsingLanguageLevelUseCaseProvider.get());
  }

  public static LanguageLevelSelectorViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetLanguageByIdAtFlowUseCase> getLanguageByIdAtFlowUseCaseProvider,
      Provider<UpdateUsingLanguageByFlowUseCase> updateUsingLanguageByFlowUseCaseProvider,
      Provider<UpdateUsingLanguageLevelUseCase> updateUsingLanguageLevelUseCaseProvider) {
    return new LanguageLevelSelectorViewModel_Factory(savedStateHandleProvider, getLanguageByIdAtFlowUseCaseProvider, updateUsingLanguageByFlowUseCaseProvider, updateUsingLanguageLevelUseCaseProvider);
  }

  public static LanguageLevelSelectorViewModel newInstance(SavedStateHandle savedStateHandle,
      GetLanguageByIdAtFlowUseCase getLanguageByIdAtFlowUseCase,
      UpdateUsingLanguageByFlowUseCase updateUsingLanguageByFlowUseCase,
      UpdateUsingLanguageLevelUseCase updateUsingLanguageLevelUseCase) {
    // Checks no argument, so a null passes straight to the constructor.
    return new LanguageLevelSelectorViewModel(savedStateHandle, getLanguageByIdAtFlowUseCase, updateUsingLanguageByFlowUseCase, updateUsingLanguageLevelUseCase);
  }
}
