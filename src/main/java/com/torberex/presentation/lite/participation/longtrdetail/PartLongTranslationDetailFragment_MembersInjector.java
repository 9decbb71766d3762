/*
 * Fills the long translation detail fragment's event bus and TTS player fields from two providers.
 * The constructor or create captures the providers. injectMembers then pulls one value from each
 * and hands it to the static setters, event bus first and TTS player second.
 */
package com.torberex.presentation.lite.participation.longtrdetail;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartLongTranslationDetailFragment_MembersInjector implements MembersInjector<PartLongTranslationDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  public PartLongTranslationDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<PartLongTranslationDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<TtsPlayer> ttsPlayerProvider) {
    return new PartLongTranslationDetailFragment_MembersInjector(eventBusProvider, ttsPlayerProvider);
  }

  @Override
  public void injectMembers(PartLongTranslationDetailFragment instance) {
    // The providers are asked again on every injection, so repeated calls may hand the fragment
    // new instances, depending on how the providers are scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  // Writes straight into the fragment's field with no null check, so that field must be visible
  // from this package.
  public static void injectEventBus(PartLongTranslationDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTtsPlayer(PartLongTranslationDetailFragment instance,
      TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
