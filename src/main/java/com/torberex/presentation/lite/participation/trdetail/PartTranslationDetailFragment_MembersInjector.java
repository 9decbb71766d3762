/*
 * Fills the eventBus and ttsPlayer fields of a PartTranslationDetailFragment from two Dagger
 * providers. injectMembers fetches both values and passes each one to its own static setter,
 * setting the bus first. Either setter can also be called alone.
 */
package com.torberex.presentation.lite.participation.trdetail;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PartTranslationDetailFragment_MembersInjector implements MembersInjector<PartTranslationDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  public PartTranslationDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<PartTranslationDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<TtsPlayer> ttsPlayerProvider) {
    return new PartTranslationDetailFragment_MembersInjector(eventBusProvider, ttsPlayerProvider);
  }

  @Override
  public void injectMembers(PartTranslationDetailFragment instance) {
    // Each call asks both providers again, so their scopes decide whether fragments share
    // instances.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  public static void injectEventBus(PartTranslationDetailFragment instance, EventBus eventBus) {
    // These are direct field writes, so eventBus and ttsPlayer must be non-private and visible
    // from this package.
    instance.eventBus = eventBus;
  }

  public static void injectTtsPlayer(PartTranslationDetailFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
