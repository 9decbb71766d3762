/*
 * Fills a NewsDialog's eventBus field, either from a stored provider through injectMembers or
 * directly with a supplied EventBus through the static injectEventBus.
 */
package com.torberex.presentation.home.news;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDialog_MembersInjector implements MembersInjector<NewsDialog> {
  private final Provider<EventBus> eventBusProvider;

  public NewsDialog_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<NewsDialog> create(Provider<EventBus> eventBusProvider) {
    return new NewsDialog_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(NewsDialog instance) {
    // Asks the provider for an EventBus on every call, so each injection does its own lookup.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(NewsDialog instance, EventBus eventBus) {
    // Writes the field directly, so the field must be visible from this package.
    instance.eventBus = eventBus;
  }
}
