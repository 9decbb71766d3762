/*
 * Sets the eventBus field of an EventTransferGuideFragment. injectMembers asks the stored provider
 * for an EventBus and hands it to the static injectEventBus, which assigns the field directly, so
 * that field must be visible within this package.
 */
package com.torberex.presentation.event.screen.transferguide;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventTransferGuideFragment_MembersInjector implements MembersInjector<EventTransferGuideFragment> {
  private final Provider<EventBus> eventBusProvider;

  public EventTransferGuideFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventTransferGuideFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new EventTransferGuideFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EventTransferGuideFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Can be called on its own to set the field with a given EventBus, without going through a
   * provider.
   */
  public static void injectEventBus(EventTransferGuideFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
