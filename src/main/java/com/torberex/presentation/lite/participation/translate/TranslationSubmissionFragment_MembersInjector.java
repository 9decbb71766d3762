/*
 * Fills the eventBus field of a TranslationSubmissionFragment from a Dagger provider:
 * injectMembers fetches the bus and hands it to the static injectEventBus, which can also be
 * called on its own.
 */
package com.torberex.presentation.lite.participation.translate;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslationSubmissionFragment_MembersInjector implements MembersInjector<TranslationSubmissionFragment> {
  private final Provider<EventBus> eventBusProvider;

  public TranslationSubmissionFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TranslationSubmissionFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new TranslationSubmissionFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TranslationSubmissionFragment instance) {
    // Each call asks the provider again, so the provider's scope decides whether fragments share
    // one bus.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(TranslationSubmissionFragment instance, EventBus eventBus) {
    // This writes the field directly, so eventBus must be non-private and visible from this
    // package.
    instance.eventBus = eventBus;
  }
}
