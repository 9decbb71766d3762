/*
 * Creates SpeakingPlayViewModel instances for Dagger from four providers: a SavedStateHandle, a
 * SimpleVoiceRecorder, and the use cases that get and submit speaking cards. The constructor and
 * create only store the providers, and nothing is resolved until get() runs. Each get() call takes
 * one value from every provider and passes them to newInstance, which calls the view model
 * constructor. Every call therefore yields a new view model. Its dependencies are new or shared
 * depending on how each provider is scoped.
 */
package com.torberex.presentation.arcade.screen.speaking.play;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetSpeakingCardUseCase;
import com.torberex.domain.usecase.arcade.SubmitSpeakingCardUseCase;
import com.torberex.presentation.common.recorder.SimpleVoiceRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakingPlayViewModel_Factory implements Factory<SpeakingPlayViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SimpleVoiceRecorder> voiceRecorderProvider;

  private final Provider<GetSpeakingCardUseCase> getSpeakingCardUseCaseProvider;

  private final Provider<SubmitSpeakingCardUseCase> submitSpeakingCardUseCaseProvider;

  public SpeakingPlayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleVoiceRecorder> voiceRecorderProvider,
      Provider<GetSpeakingCardUseCase> getSpeakingCardUseCaseProvider,
      Provider<SubmitSpeakingCardUseCase> submitSpeakingCardUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.getSpeakingCardUseCaseProvider = getSpeakingCardUseCaseProvider;
    this.submitSpeakingCardUseCaseProvider = submitSpeakingCardUseCaseProvider;
  }

  @Override
  public SpeakingPlayViewModel get() {
    // The providers are queried left to right. If a later provider fails, the earlier ones have
    // already produced their values and no view model is built.
    return newInstance(savedStateHandleProvider.get(), voiceRecorderProvider.get(), getSpeakingCardUseCaseProvider.get(), submitSpeakingCardUseCaseProvider.get());
  }

  public static SpeakingPlayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SimpleVoiceRecorder> voiceRecorderProvider,
      Provider<GetSpeakingCardUseCase> getSpeakingCardUseCaseProvider,
      Provider<SubmitSpeakingCardUseCase> submitSpeakingCardUseCaseProvider) {
    return new SpeakingPlayViewModel_Factory(savedStateHandleProvider, voiceRecorderProvider, getSpeakingCardUseCaseProvider, submitSpeakingCardUseCaseProvider);
  }

  public static SpeakingPlayViewModel newInstance(SavedStateHandle savedStateHandle,
      SimpleVoiceRecorder voiceRecorder, GetSpeakingCardUseCase getSpeakingCardUseCase,
      SubmitSpeakingCardUseCase submitSpeakingCardUseCase) {
    // This is static, so callers that already hold all four dependencies can build the view model
    // directly without creating a factory.
    return new SpeakingPlayViewModel(savedStateHandle, voiceRecorder, getSpeakingCardUseCase, submitSpeakingCardUseCase);
  }
}
