/*
 * Sets the fragment's event bus, text-to-speech player and clipboard fields from three providers
 * held since construction. injectMembers asks each provider once per call, in that order, and
 * hands each value to a static setter that writes the field directly. The fields must therefore be
 * visible to this package.
 */
package com.torberex.presentation.lite.request.translation;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;
import com.torberex.presentation.common.util.Clipboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReqTranslationDetailFragment_MembersInjector implements MembersInjector<ReqTranslationDetailFragment> {
  /**
   * Providers are kept rather than resolved values, so each injectMembers call takes fresh values
   * at that moment.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  private final Provider<Clipboard> clipboardProvider;

  public ReqTranslationDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider, Provider<Clipboard> clipboardProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
    this.clipboardProvider = clipboardProvider;
  }

  public static MembersInjector<ReqTranslationDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<TtsPlayer> ttsPlayerProvider,
      Provider<Clipboard> clipboardProvider) {
    return new ReqTranslationDetailFragment_MembersInjector(eventBusProvider, ttsPlayerProvider, clipboardProvider);
  }

  @Override
  public void injectMembers(ReqTranslationDetailFragment instance) {
    // No null check is made, so whatever a provider returns is stored as is; a provider that
    // throws leaves the later fields unset.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
    injectClipboard(instance, clipboardProvider.get());
  }

  /**
   * The static setters let other code set one field from a value it already holds, without going
   * through a provider.
   */
  public static void injectEventBus(ReqTranslationDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTtsPlayer(ReqTranslationDetailFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }

  public static void injectClipboard(ReqTranslationDetailFragment instance, Clipboard clipboard) {
    instance.clipboard = clipboard;
  }
}
