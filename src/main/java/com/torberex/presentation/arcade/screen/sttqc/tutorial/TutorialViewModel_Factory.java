/*
 * Builds TutorialViewModel instances for Dagger from a SavedStateHandle provider and a
 * GetSttQcTutorialsUseCase provider. The constructor and create only store these providers. get
 * resolves both on every call and passes them, in constructor order, to newInstance, which calls
 * the view model constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSttQcTutorialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  /**
   * Both provider fields are final, so the dependencies a factory draws from never change after
   * construction.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSttQcTutorialsUseCase> getSttQcTutorialsUseCaseProvider;

  public TutorialViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcTutorialsUseCase> getSttQcTutorialsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSttQcTutorialsUseCaseProvider = getSttQcTutorialsUseCaseProvider;
  }

  @Override
  public TutorialViewModel get() {
    // The handle comes first, then the use case, matching the TutorialViewModel constructor. Each
    // call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), getSttQcTutorialsUseCaseProvider.get());
  }

  public static TutorialViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcTutorialsUseCase> getSttQcTutorialsUseCaseProvider) {
    return new TutorialViewModel_Factory(savedStateHandleProvider, getSttQcTutorialsUseCaseProvider);
  }

  /**
   * Static, so code that already has both dependencies can build the view model without any
   * providers.
   */
  public static TutorialViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSttQcTutorialsUseCase getSttQcTutorialsUseCase) {
    return new TutorialViewModel(savedStateHandle, getSttQcTutorialsUseCase);
  }
}
