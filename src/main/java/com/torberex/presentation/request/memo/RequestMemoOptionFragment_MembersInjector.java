/*
 * Fills the eventBus field of a RequestMemoOptionFragment. injectMembers draws an EventBus from
 * the stored provider and hands it to injectEventBus, which assigns the field directly.
 */
package com.torberex.presentation.request.memo;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestMemoOptionFragment_MembersInjector implements MembersInjector<RequestMemoOptionFragment> {
  private final Provider<EventBus> eventBusProvider;

  public RequestMemoOptionFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RequestMemoOptionFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new RequestMemoOptionFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RequestMemoOptionFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(RequestMemoOptionFragment instance, EventBus eventBus) {
    // This direct assignment needs the fragment's eventBus field to be non-private and visible
    // from this package.
    instance.eventBus = eventBus;
  }
}
