/*
 * Dagger members injector for ParticipateRouterFragment. injectMembers fetches an EventBus from
 * the stored provider and assigns it to the fragment's eventBus field through the static
 * injectEventBus.
 */
package com.torberex.presentation.participate;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateRouterFragment_MembersInjector implements MembersInjector<ParticipateRouterFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ParticipateRouterFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ParticipateRouterFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ParticipateRouterFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ParticipateRouterFragment instance) {
    // A new provider lookup happens on every injection, so the EventBus binding's scope decides
    // whether fragments share one bus.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ParticipateRouterFragment instance, EventBus eventBus) {
    // Assigning the field directly requires eventBus to be accessible from this package, so the
    // field cannot be private.
    instance.eventBus = eventBus;
  }
}
