/*
 * Fills the eventBus field of an ArcadePlayHostFragment that already exists. injectMembers pulls
 * one EventBus from the provider per call and passes it to the static injectEventBus, which
 * assigns the field directly.
 */
package com.torberex.presentation.arcade.screen.play;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcadePlayHostFragment_MembersInjector implements MembersInjector<ArcadePlayHostFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ArcadePlayHostFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArcadePlayHostFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ArcadePlayHostFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ArcadePlayHostFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ArcadePlayHostFragment instance, EventBus eventBus) {
    // Writing the field directly requires eventBus to be visible from this package, so it cannot
    // be private.
    instance.eventBus = eventBus;
  }
}
