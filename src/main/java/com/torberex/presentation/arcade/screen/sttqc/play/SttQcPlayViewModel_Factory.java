/*
 * Creates SttQcPlayViewModel objects for Dagger from three providers: a SavedStateHandle, a
 * GetSttQcMainCardUseCase and a SubmitSttQcMainCardUseCase. The constructor and create only store
 * the providers, so nothing is resolved until get runs. get then resolves all three and passes
 * them to newInstance, which calls the view model constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.play;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSttQcMainCardUseCase;
import com.torberex.domain.usecase.arcade.SubmitSttQcMainCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SttQcPlayViewModel_Factory implements Factory<SttQcPlayViewModel> {
  /**
   * The three provider fields are final and set once in the constructor, so a factory is tied to
   * the providers it was created with.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSttQcMainCardUseCase> getSttQcMainCardUseCaseProvider;

  private final Provider<SubmitSttQcMainCardUseCase> submitSttQcMainCardUseCaseProvider;

  public SttQcPlayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcMainCardUseCase> getSttQcMainCardUseCaseProvider,
      Provider<SubmitSttQcMainCardUseCase> submitSttQcMainCardUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSttQcMainCardUseCaseProvider = getSttQcMainCardUseCaseProvider;
    this.submitSttQcMainCardUseCaseProvider = submitSttQcMainCardUseCaseProvider;
  }

  @Override
  public SttQcPlayViewModel get() {
    // Arguments follow the SttQcPlayViewModel constructor order: handle, then the get use case,
    // then the submit use case. Swapping the two use case providers would not compile, because
    // their types differ. Each call builds a new view model.
    return newInstance(savedStateHandleProvider.get(), getSttQcMainCardUseCaseProvider.get(), submitSttQcMainCardUseCaseProvider.get());
  }

  public static SttQcPlayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSttQcMainCardUseCase> getSttQcMainCardUseCaseProvider,
      Provider<SubmitSttQcMainCardUseCase> submitSttQcMainCardUseCaseProvider) {
    return new SttQcPlayViewModel_Factory(savedStateHandleProvider, getSttQcMainCardUseCaseProvider, submitSttQcMainCardUseCaseProvider);
  }

  /**
   * Skips the providers entirely, letting callers such as tests pass in dependencies they have
   * already built.
   */
  public static SttQcPlayViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSttQcMainCardUseCase getSttQcMainCardUseCase,
      SubmitSttQcMainCardUseCase submitSttQcMainCardUseCase) {
    return new SttQcPlayViewModel(savedStateHandle, getSttQcMainCardUseCase, submitSttQcMainCardUseCase);
  }
}
