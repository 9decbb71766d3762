/*
 * Dagger members injector that sets ArcadeFragment's eventBus field from a provider, through
 * either injectMembers or the static injectEventBus helper.
 */
package com.torberex.presentation.arcade.screen;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcadeFragment_MembersInjector implements MembersInjector<ArcadeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ArcadeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArcadeFragment> create(Provider<EventBus> eventBusProvider) {
    return new ArcadeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ArcadeFragment instance) {
    // The provider is asked on every call, so each injection gets whatever instance that
    // provider's scope yields.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ArcadeFragment instance, EventBus eventBus) {
    // Writes the field directly, so eventBus in ArcadeFragment cannot be private.
    instance.eventBus = eventBus;
  }
}
