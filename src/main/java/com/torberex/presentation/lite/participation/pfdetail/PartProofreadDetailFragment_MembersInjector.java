/*
 * Fills the proofread detail fragment's event bus and TTS player fields. The providers are
 * captured at construction. injectMembers pulls one value from each and writes them through the
 * static setters, event bus before TTS player.
 */
package com.torberex.presentation.lite.participation.pfdetail;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartProofreadDetailFragment_MembersInjector implements MembersInjector<PartProofreadDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  public PartProofreadDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<PartProofreadDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<TtsPlayer> ttsPlayerProvider) {
    return new PartProofreadDetailFragment_MembersInjector(eventBusProvider, ttsPlayerProvider);
  }

  @Override
  public void injectMembers(PartProofreadDetailFragment instance) {
    // The providers are asked again on each injection, so repeated calls may hand the fragment new
    // instances, depending on how the providers are scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  public static void injectEventBus(PartProofreadDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  // Assigns without a null check, so the fragment's field must be visible from this package.
  public static void injectTtsPlayer(PartProofreadDetailFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
