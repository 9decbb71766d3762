/*
 * Sets the eventBus field of a NotificationListFragment from an EventBus provider; create builds
 * the injector, and injectMembers reads the provider and delegates to injectEventBus.
 */
package com.torberex.presentation.notification;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<EventBus> eventBusProvider;

  public NotificationListFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new NotificationListFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(NotificationListFragment instance, EventBus eventBus) {
    // This is a plain field write, so eventBus must be visible from this package, and a null from
    // the provider is stored as it is.
    instance.eventBus = eventBus;
  }
}
