/*
 * Fills the eventBus field of an EventMetaFragment. injectMembers takes a value from the provider
 * on each call and passes it to the static injectEventBus, which writes the field directly.
 * Because of that direct write, the field must stay visible to this package.
 */
package com.torberex.presentation.event.screen.meta;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventMetaFragment_MembersInjector implements MembersInjector<EventMetaFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EventMetaFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventMetaFragment> create(Provider<EventBus> eventBusProvider) {
    return new EventMetaFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EventMetaFragment instance) {
    // The provider's scope decides whether each call returns a shared EventBus or a new one.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so a component that already holds an EventBus can set the field without a provider.
   */
  public static void injectEventBus(EventMetaFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
