/*
 * Fills the eventBus and ttsPlayer fields of a ReqProofreadDetailFragment. injectMembers takes a
 * value from each stored provider and assigns it through the static inject methods. Those methods
 * write the fragment's fields directly, so the fields must be visible from this package.
 */
package com.torberex.presentation.lite.request.proofread;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReqProofreadDetailFragment_MembersInjector implements MembersInjector<ReqProofreadDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  public ReqProofreadDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<ReqProofreadDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<TtsPlayer> ttsPlayerProvider) {
    return new ReqProofreadDetailFragment_MembersInjector(eventBusProvider, ttsPlayerProvider);
  }

  @Override
  public void injectMembers(ReqProofreadDetailFragment instance) {
    // The event bus is set before the TTS player. Each call fetches from its provider again, so
    // injecting one fragment twice can yield different objects if the providers are unscoped.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  /**
   * This method can also be called alone to set a single field without going through the
   * providers.
   */
  public static void injectEventBus(ReqProofreadDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTtsPlayer(ReqProofreadDetailFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
