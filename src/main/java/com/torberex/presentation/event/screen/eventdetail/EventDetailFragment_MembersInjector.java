/*
 * Fills the eventBus field of an EventDetailFragment. The constructor and create only store the
 * provider. Each injectMembers call asks that provider for an EventBus and writes it straight into
 * the fragment, so the field is set only after injection has run.
 */
package com.torberex.presentation.event.screen.eventdetail;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EventDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventDetailFragment> create(Provider<EventBus> eventBusProvider) {
    return new EventDetailFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // Queries the provider on every call, so injecting two fragments may or may not share one
    // EventBus, depending on how that binding is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so eventBus must be accessible from
   * this package. A null instance throws NullPointerException.
   */
  public static void injectEventBus(EventDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
