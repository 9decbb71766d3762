package com.torberex.presentation.request.point;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the eventBus field of a RequestPointOptionFragment. injectMembers draws an EventBus from
 * the stored provider and passes it to injectEventBus, which assigns the field directly.
 */
public final class RequestPointOptionFragment_MembersInjector implements MembersInjector<RequestPointOptionFragment> {
  private final Provider<EventBus> eventBusProvider;

  public RequestPointOptionFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RequestPointOptionFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new RequestPointOptionFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RequestPointOptionFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(RequestPointOptionFragment instance, EventBus eventBus) {
    // This direct assignment needs the fragment's eventBus field to be non-private and visible
    // from this package.
    instance.eventBus = eventBus;
  }
}
