/*
 * Fills an UnlockDormantFragment's event bus field from a provider, either through the
 * MembersInjector contract or through the static helper on its own.
 */
package com.torberex.presentation.auth.dormant;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlockDormantFragment_MembersInjector implements MembersInjector<UnlockDormantFragment> {
  /**
   * Queried on every injectMembers call, so whether fragments share one EventBus depends on how
   * this provider is scoped.
   */
  private final Provider<EventBus> eventBusProvider;

  public UnlockDormantFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<UnlockDormantFragment> create(Provider<EventBus> eventBusProvider) {
    return new UnlockDormantFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(UnlockDormantFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(UnlockDormantFragment instance, EventBus eventBus) {
    // Writes the field directly, so the field must stay non-private and visible within this
    // package.
    instance.eventBus = eventBus;
  }
}
