/*
 * Sets a LeaveServiceFragment's eventBus field to an EventBus drawn from a Provider, either
 * through injectMembers or by calling the static injectEventBus directly.
 */
package com.torberex.presentation.setting.screen.leaveservice;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveServiceFragment_MembersInjector implements MembersInjector<LeaveServiceFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LeaveServiceFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LeaveServiceFragment> create(Provider<EventBus> eventBusProvider) {
    return new LeaveServiceFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LeaveServiceFragment instance) {
    // Calls get on every injection, so the provider alone decides whether fragments share one
    // EventBus.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(LeaveServiceFragment instance, EventBus eventBus) {
    // Assigns the field directly, so eventBus must stay non-private and in this package.
    instance.eventBus = eventBus;
  }
}
