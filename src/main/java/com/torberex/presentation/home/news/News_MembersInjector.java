/*
 * Sets the eventBus field of a News object. injectMembers takes a value from the stored provider
 * and passes it to the static setter, which assigns the field directly.
 */
package com.torberex.presentation.home.news;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class News_MembersInjector implements MembersInjector<News> {
  private final Provider<EventBus> eventBusProvider;

  public News_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<News> create(Provider<EventBus> eventBusProvider) {
    return new News_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(News instance) {
    // The provider is asked again on each call to injectMembers.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(News instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
