/*
 * Fills the eventBus field of a PartProTranslationDetailFragment: injectMembers asks the held
 * provider for an EventBus and passes it to the static injectEventBus, which writes the field
 * directly.
 */
package com.torberex.presentation.pro.participation.trdetail;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartProTranslationDetailFragment_MembersInjector implements MembersInjector<PartProTranslationDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  public PartProTranslationDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PartProTranslationDetailFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new PartProTranslationDetailFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PartProTranslationDetailFragment instance) {
    // A fresh get() runs on each injection, so whether fragments share one EventBus depends on how
    // the provider is bound.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(PartProTranslationDetailFragment instance,
      EventBus eventBus) {
    // Direct assignment from this class means eventBus cannot be private, and it stays unset until
    // injection runs.
    instance.eventBus = eventBus;
  }
}
