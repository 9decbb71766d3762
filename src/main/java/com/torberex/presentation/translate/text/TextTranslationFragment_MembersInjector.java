/*
 * Fills TextTranslationFragment's eventBus and ttsPlayer fields from two providers. injectMembers
 * reads each provider once per call and hands the values to the static setters, which write the
 * fields directly and can also be called on their own.
 */
package com.torberex.presentation.translate.text;

import com.torberex.presentation.common.eventbus.EventBus;
import com.torberex.presentation.common.tts.TtsPlayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextTranslationFragment_MembersInjector implements MembersInjector<TextTranslationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<TtsPlayer> ttsPlayerProvider;

  public TextTranslationFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.ttsPlayerProvider = ttsPlayerProvider;
  }

  public static MembersInjector<TextTranslationFragment> create(Provider<EventBus> eventBusProvider,
      Provider<TtsPlayer> ttsPlayerProvider) {
    return new TextTranslationFragment_MembersInjector(eventBusProvider, ttsPlayerProvider);
  }

  @Override
  public void injectMembers(TextTranslationFragment instance) {
    // The event bus is read and set before the TTS player. Each call to injectMembers reads both
    // providers again, so injecting twice replaces both fields.
    injectEventBus(instance, eventBusProvider.get());
    injectTtsPlayer(instance, ttsPlayerProvider.get());
  }

  public static void injectEventBus(TextTranslationFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTtsPlayer(TextTranslationFragment instance, TtsPlayer ttsPlayer) {
    instance.ttsPlayer = ttsPlayer;
  }
}
