/*
 * Fills the eventBus field of an EventsFragment. The constructor and create only store the
 * provider. Each injectMembers call fetches an EventBus and writes it directly into the fragment.
 */
package com.torberex.presentation.event.screen.events;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventsFragment_MembersInjector implements MembersInjector<EventsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EventsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventsFragment> create(Provider<EventBus> eventBusProvider) {
    return new EventsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // Queries the provider on each injection. Whether fragments share one bus depends on the
    // binding's scope.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(EventsFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
