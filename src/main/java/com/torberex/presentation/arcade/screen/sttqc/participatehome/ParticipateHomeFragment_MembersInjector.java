/*
 * Fills the eventBus field of an already constructed ParticipateHomeFragment. On each
 * injectMembers call, one EventBus is taken from the provider and assigned to the field.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipateHomeFragment_MembersInjector implements MembersInjector<ParticipateHomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ParticipateHomeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ParticipateHomeFragment> create(Provider<EventBus> eventBusProvider) {
    return new ParticipateHomeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ParticipateHomeFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Assigns the field directly, so eventBus cannot be private while this class in the same package
   * writes it. A caller holding a bus can use this static form without a provider.
   */
  public static void injectEventBus(ParticipateHomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
