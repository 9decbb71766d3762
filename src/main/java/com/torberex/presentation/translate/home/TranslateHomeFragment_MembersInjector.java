/*
 * Sets TranslateHomeFragment's eventBus field from a provider. injectMembers reads the provider
 * once per call and delegates to injectEventBus, which writes the field directly and can also be
 * called on its own when an EventBus is already at hand.
 */
package com.torberex.presentation.translate.home;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateHomeFragment_MembersInjector implements MembersInjector<TranslateHomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public TranslateHomeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TranslateHomeFragment> create(Provider<EventBus> eventBusProvider) {
    return new TranslateHomeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TranslateHomeFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(TranslateHomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
