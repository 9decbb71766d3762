/*
 * Fills the eventBus field of a MyPointFragment. injectMembers takes an EventBus from the stored
 * provider and passes it to the static injectEventBus, which assigns the field directly. That
 * assignment compiles only while the field stays visible to this package.
 */
package com.torberex.presentation.mypage.screen.mypoint;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPointFragment_MembersInjector implements MembersInjector<MyPointFragment> {
  private final Provider<EventBus> eventBusProvider;

  public MyPointFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyPointFragment> create(Provider<EventBus> eventBusProvider) {
    return new MyPointFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(MyPointFragment instance) {
    // The provider is asked anew on each call, so whether fragments share one EventBus depends on
    // the provider's binding, not on this class.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(MyPointFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
