/*
 * Assigns an EventBus to an AudioTranslationResultFragment: the provider stored at construction is
 * read in injectMembers, and the value goes to the fragment's eventBus field through
 * injectEventBus.
 */
package com.torberex.presentation.translate.audio.result;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioTranslationResultFragment_MembersInjector implements MembersInjector<AudioTranslationResultFragment> {
  private final Provider<EventBus> eventBusProvider;

  public AudioTranslationResultFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AudioTranslationResultFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new AudioTranslationResultFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(AudioTranslationResultFragment instance) {
    // The provider is read once per injection, so injecting the same fragment twice replaces the
    // first event bus with a second fetched value.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(AudioTranslationResultFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
