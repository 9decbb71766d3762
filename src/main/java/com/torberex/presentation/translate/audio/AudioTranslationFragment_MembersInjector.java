/*
 * Injects two fields into an AudioTranslationFragment, eventBus and voiceRecorder, each from its
 * own provider held by this injector. create and the constructor only store the providers;
 * injectMembers then reads each provider once and assigns the results through the matching static
 * setters.
 */
package com.torberex.presentation.translate.audio;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.recorder.VoiceRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioTranslationFragment_MembersInjector implements MembersInjector<AudioTranslationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<VoiceRecorder> voiceRecorderProvider;

  public AudioTranslationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<VoiceRecorder> voiceRecorderProvider) {
    this.eventBusProvider = eventBusProvider;
    this.voiceRecorderProvider = voiceRecorderProvider;
  }

  public static MembersInjector<AudioTranslationFragment> create(
      Provider<EventBus> eventBusProvider, Provider<VoiceRecorder> voiceRecorderProvider) {
    return new AudioTranslationFragment_MembersInjector(eventBusProvider, voiceRecorderProvider);
  }

  @Override
  public void injectMembers(AudioTranslationFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
    // Runs after the event bus is set, so the event bus provider is always read before the
    // recorder provider; both fields are written before injectMembers returns.
    injectVoiceRecorder(instance, voiceRecorderProvider.get());
  }

  public static void injectEventBus(AudioTranslationFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectVoiceRecorder(AudioTranslationFragment instance,
      VoiceRecorder voiceRecorder) {
    instance.voiceRecorder = voiceRecorder;
  }
}
