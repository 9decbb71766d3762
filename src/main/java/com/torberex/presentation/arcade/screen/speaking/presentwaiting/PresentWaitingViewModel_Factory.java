/*
 * Builds PresentWaitingViewModel instances for Dagger from two providers, one for a
 * SavedStateHandle and one for GetSpeakingPresentUseCase. get() fetches one value from each and
 * passes both to the constructor through newInstance. Nothing is cached, so every call yields a
 * new view model.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingPresentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentWaitingViewModel_Factory implements Factory<PresentWaitingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSpeakingPresentUseCase> getSpeakingPresentUseCaseProvider;

  public PresentWaitingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSpeakingPresentUseCase> getSpeakingPresentUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSpeakingPresentUseCaseProvider = getSpeakingPresentUseCaseProvider;
  }

  @Override
  public PresentWaitingViewModel get() {
    // Both providers are queried on each call, the handle first and then the use case. Whether the
    // use case is a fresh object or a shared one depends on how its own binding is scoped.
    return newInstance(savedStateHandleProvider.get(), getSpeakingPresentUseCaseProvider.get());
  }

  public static PresentWaitingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSpeakingPresentUseCase> getSpeakingPresentUseCaseProvider) {
    return new PresentWaitingViewModel_Factory(savedStateHandleProvider, getSpeakingPresentUseCaseProvider);
  }

  /**
   * The parameter order, handle then use case, mirrors the constructor. Changing the constructor's
   * signature requires changing this method and get() to match.
   */
  public static PresentWaitingViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSpeakingPresentUseCase getSpeakingPresentUseCase) {
    return new PresentWaitingViewModel(savedStateHandle, getSpeakingPresentUseCase);
  }
}
