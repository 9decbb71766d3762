/*
 * Supplies ArcadeDashboardFragment with its EventBus by writing the fragment's field directly,
 * taking the value from the stored provider each time injectMembers runs.
 */
package com.torberex.presentation.arcade.screen.dashboard;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArcadeDashboardFragment_MembersInjector implements MembersInjector<ArcadeDashboardFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ArcadeDashboardFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArcadeDashboardFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ArcadeDashboardFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ArcadeDashboardFragment instance) {
    // Calls get on every injection, so whether fragments share one bus depends on how the provider
    // is bound.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so the bus can be set without an injector instance. Because it assigns the field
   * directly, that field cannot be private.
   */
  public static void injectEventBus(ArcadeDashboardFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
