/*
 * Sets the eventBus field of a MyPageFragment from a provider. Each injectMembers call asks the
 * provider for an EventBus and assigns it through injectEventBus. Callers that already hold an
 * EventBus can also call injectEventBus directly.
 */
package com.torberex.presentation.mypage.screen;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPageFragment_MembersInjector implements MembersInjector<MyPageFragment> {
  private final Provider<EventBus> eventBusProvider;

  public MyPageFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyPageFragment> create(Provider<EventBus> eventBusProvider) {
    return new MyPageFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MyPageFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(MyPageFragment instance, EventBus eventBus) {
    // Writes the field directly, so eventBus must be reachable from this package.
    instance.eventBus = eventBus;
  }
}
