/*
 * Fills the eventBus field of a ParticipateHomeFragment. injectMembers takes one EventBus from the
 * provider on each call and passes it to injectEventBus. injectEventBus assigns the field
 * directly, so that field must be visible from this package rather than private.
 */
package com.torberex.presentation.participate.timeline;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateHomeFragment_MembersInjector implements MembersInjector<ParticipateHomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ParticipateHomeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ParticipateHomeFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ParticipateHomeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ParticipateHomeFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ParticipateHomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
