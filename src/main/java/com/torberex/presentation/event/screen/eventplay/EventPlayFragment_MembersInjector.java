/*
 * Fills the voiceRecorder and eventBus fields of an EventPlayFragment from two providers. The
 * constructor and create only store the providers. Each injectMembers call fetches one value from
 * each provider and assigns it straight to the fragment's fields. Both fields stay unset until
 * that call.
 */
package com.torberex.presentation.event.screen.eventplay;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.recorder.VoiceRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPlayFragment_MembersInjector implements MembersInjector<EventPlayFragment> {
  private final Provider<VoiceRecorder> voiceRecorderProvider;

  private final Provider<EventBus> eventBusProvider;

  public EventPlayFragment_MembersInjector(Provider<VoiceRecorder> voiceRecorderProvider,
      Provider<EventBus> eventBusProvider) {
    this.voiceRecorderProvider = voiceRecorderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventPlayFragment> create(
      Provider<VoiceRecorder> voiceRecorderProvider, Provider<EventBus> eventBusProvider) {
    return new EventPlayFragment_MembersInjector(voiceRecorderProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(EventPlayFragment instance) {
    // Injects the recorder before the event bus. Each provider is queried once per call, so
    // whether fragments receive shared or fresh objects depends on how each binding is scoped.
    injectVoiceRecorder(instance, voiceRecorderProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, so voiceRecorder must be accessible from this package. Callers that
   * already hold a VoiceRecorder can use this without a provider.
   */
  public static void injectVoiceRecorder(EventPlayFragment instance, VoiceRecorder voiceRecorder) {
    instance.voiceRecorder = voiceRecorder;
  }

  /**
   * Sets only the event bus, independently of the recorder, so the two fields can be injected
   * separately.
   */
  public static void injectEventBus(EventPlayFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
