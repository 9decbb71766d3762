/*
 * Builds AudioTranslationViewModel instances for Dagger from fifteen providers, one per
 * constructor argument. The constructor and create only store the providers. Each get call asks
 * every provider for a value, in constructor-argument order, and passes the results to
 * newInstance, which calls the view model constructor directly. Because providers are resolved
 * again on every get, a provider that is not scoped gives each new view model its own fresh
 * dependency. newInstance can also be called with values already in hand, bypassing the providers.
 */
package com.torberex.presentation.translate.audio;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase;
import com.torberex.domain.usecase.translate.TorberexTranslationByFlowUseCase;
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase;
import com.torberex.domain.usecase.translate.GetTranscribeResultUseCase;
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase;
import com.torberex.domain.usecase.translate.InitSttStreamingUseCase;
import com.torberex.domain.usecase.translate.SendSttDataUseCase;
import com.torberex.domain.usecase.translate.StopSttStreamingUseCase;
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase;
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase;
import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.recorder.AudioTranslateVoiceRecorder;
import com.torberex.presentation.common.vibrator.TorberexVibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudioTranslationViewModel_Factory implements Factory<AudioTranslationViewModel> {
  // Resolved first in get, and its String becomes the applicationID argument; its position is the
  // only thing that tells it apart from any other String.
  private final Provider<String> applicationIDProvider;

  // Supplies whatever SavedStateHandle the provider returns at the moment get runs, so each view
  // model receives the handle current for its own construction.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TorberexVibrator> torberexVibratorProvider;

  private final Provider<EventBus> eventBusProvider;

  // Resolved fifth, after the vibrator and event bus providers; the recorder it returns is passed
  // straight through without being wrapped or checked.
  private final Provider<AudioTranslateVoiceRecorder> audioTranslateVoiceRecorderProvider;

  // The language and translation use case providers that follow are resolved in field order, from
  // this one through the translation use case.
  private final Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider;

  private final Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider;

  private final Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider;

  private final Provider<TorberexTranslationByFlowUseCase> torberexTranslationByFlowUseCaseProvider;

  // The send, init and stop STT providers are all resolved during the same get call, so every view
  // model receives all three use cases together.
  private final Provider<SendSttDataUseCase> sendSttDataUseCaseProvider;

  private final Provider<InitSttStreamingUseCase> initSttStreamingUseCaseProvider;

  private final Provider<StopSttStreamingUseCase> stopSttStreamingUseCaseProvider;

  private final Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider;

  // The two AI Plus tone providers are resolved last, becoming the final two constructor
  // arguments.
  private final Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider;

  private final Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider;

  // Stores each provider unchanged and calls none of them, so building the factory does no
  // dependency work. A null provider is noticed only when get dereferences it.
  public AudioTranslationViewModel_Factory(Provider<String> applicationIDProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TorberexVibrator> torberexVibratorProvider, Provider<EventBus> eventBusProvider,
      Provider<AudioTranslateVoiceRecorder> audioTranslateVoiceRecorderProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<TorberexTranslationByFlowUseCase> torberexTranslationByFlowUseCaseProvider,
      Provider<SendSttDataUseCase> sendSttDataUseCaseProvider,
      Provider<InitSttStreamingUseCase> initSttStreamingUseCaseProvider,
      Provider<StopSttStreamingUseCase> stopSttStreamingUseCaseProvider,
      Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider) {
    // The assignment order mirrors the parameter order. get, create and newInstance use the same
    // order, so adding a dependency means changing the fields and every parameter and argument
    // list together.
    this.applicationIDProvider = applicationIDProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.torberexVibratorProvider = torberexVibratorProvider;
    this.eventBusProvider = eventBusProvider;
    this.audioTranslateVoiceRecorderProvider = audioTranslateVoiceRecorderProvider;
    this.getSystemLanguageIdAtFlowUseCaseProvider = getSystemLanguageIdAtFlowUseCaseProvider;
    this.getTranslateLanguagePairByFlowUseCaseProvider = getTranslateLanguagePairByFlowUseCaseProvider;
    this.swapTranslateLanguageByFlowUseCaseProvider = swapTranslateLanguageByFlowUseCaseProvider;
    this.torberexTranslationByFlowUseCaseProvider = torberexTranslationByFlowUseCaseProvider;
    this.sendSttDataUseCaseProvider = sendSttDataUseCaseProvider;
    this.initSttStreamingUseCaseProvider = initSttStreamingUseCaseProvider;
    this.stopSttStreamingUseCaseProvider = stopSttStreamingUseCaseProvider;
    this.getTranscribeResultUseCaseProvider = getTranscribeResultUseCaseProvider;
    this.getAiPlusToneInfoUseCaseProvider = getAiPlusToneInfoUseCaseProvider;
    this.updateAiplusToneIndexUseCaseProvider = updateAiplusToneIndexUseCaseProvider;
  }

  @Override
  public AudioTranslationViewModel get() {
    // Calls each provider's get from left to right in constructor-parameter order, so any provider
    // side effects happen in that order. An exception from any provider stops construction and
    // propagates to the caller. Two calls give two distinct view models, since newInstance always
    // uses new.
    return newInstance(applicationIDProvider.get(), savedStateHandleProvider.get(), torberexVibratorProvider.get(), eventBusProvider.get(), audioTranslateVoiceRecorderProvider.get(), getSystemLanguageIdAtFlowUseCaseProvider.get(), getTranslateLanguagePairByFlowUseCaseProvider.get(), swapTranslateLanguageByFlowUseCaseProvider.get(), torberexTranslationByFlowUseCaseProvider.get(), sendSttDataUseCaseProvider.get(), initSttStreamingUseCaseProvider.get(), stopSttStreamingUseCaseProvider.get(), getTranscribeResultUseCaseProvider.get(), getAiPlusToneInfoUseCaseProvider.get(), updateAiplusToneIndexUseCaseProvider.get());
  }

  // Static entry point used in place of the constructor. It keeps no cache, so each call returns a
  // new factory holding the given providers.
  public static AudioTranslationViewModel_Factory create(
      Provider<String> applicationIDProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TorberexVibrator> torberexVibratorProvider, Provider<EventBus> eventBusProvider,
      Provider<AudioTranslateVoiceRecorder> audioTranslateVoiceRecorderProvider,
      Provider<GetSystemLanguageIdAtFlowUseCase> getSystemLanguageIdAtFlowUseCaseProvider,
      Provider<GetTranslateLanguagePairByFlowUseCase> getTranslateLanguagePairByFlowUseCaseProvider,
      Provider<SwapTranslateLanguageByFlowUseCase> swapTranslateLanguageByFlowUseCaseProvider,
      Provider<TorberexTranslationByFlowUseCase> torberexTranslationByFlowUseCaseProvider,
      Provider<SendSttDataUseCase> sendSttDataUseCaseProvider,
      Provider<InitSttStreamingUseCase> initSttStreamingUseCaseProvider,
      Provider<StopSttStreamingUseCase> stopSttStreamingUseCaseProvider,
      Provider<GetTranscribeResultUseCase> getTranscribeResultUseCaseProvider,
      Provider<GetAiPlusToneInfoUseCase> getAiPlusToneInfoUseCaseProvider,
      Provider<UpdateAiplusToneIndexUseCase> updateAiplusToneIndexUseCaseProvider) {
    return new AudioTranslationViewModel_Factory(applicationIDProvider, savedStateHandleProvider, torberexVibratorProvider, eventBusProvider, audioTranslateVoiceRecorderProvider, getSystemLanguageIdAtFlowUseCaseProvider, getTranslateLanguagePairByFlowUseCaseProvider, swapTranslateLanguageByFlowUseCaseProvider, torberexTranslationByFlowUseCaseProvider, sendSttDataUseCaseProvider, initSttStreamingUseCaseProvider, stopSttStreamingUseCaseProvider, getTranscribeResultUseCaseProvider, getAiPlusToneInfoUseCaseProvider, updateAiplusToneIndexUseCaseProvider);
  }

  // Forwards already-resolved values by position to the view model constructor. It does no null
  // checks and holds no reference to the result.
  public static AudioTranslationViewModel newInstance(String applicationID,
      SavedStateHandle savedStateHandle, TorberexVibrator torberexVibrator, EventBus eventBus,
      AudioTranslateVoiceRecorder audioTranslateVoiceRecorder,
      GetSystemLanguageIdAtFlowUseCase getSystemLanguageIdAtFlowUseCase,
      GetTranslateLanguagePairByFlowUseCase getTranslateLanguagePairByFlowUseCase,
      SwapTranslateLanguageByFlowUseCase swapTranslateLanguageByFlowUseCase,
      TorberexTranslationByFlowUseCase torberexTranslationByFlowUseCase,
      SendSttDataUseCase sendSttDataUseCase, InitSttStreamingUseCase initSttStreamingUseCase,
      StopSttStreamingUseCase stopSttStreamingUseCase,
      GetTranscribeResultUseCase getTranscribeResultUseCase,
      GetAiPlusToneInfoUseCase getAiPlusToneInfoUseCase,
      UpdateAiplusToneIndexUseCase updateAiplusToneIndexUseCase) {
    return new AudioTranslationViewModel(applicationID, savedStateHandle, torberexVibrator, eventBus, audioTranslateVoiceRecorder, getSystemLanguageIdAtFlowUseCase, getTranslateLanguagePairByFlowUseCase, swapTranslateLanguageByFlowUseCase, torberexTranslationByFlowUseCase, sendSttDataUseCase, initSttStreamingUseCase, stopSttStreamingUseCase, getTranscribeResultUseCase, getAiPlusToneInfoUseCase, updateAiplusToneIndexUseCase);
  }
}
