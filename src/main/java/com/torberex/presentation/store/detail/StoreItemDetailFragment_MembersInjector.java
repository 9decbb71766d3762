/*
 * Supplies a StoreItemDetailFragment with its eventBus: injectMembers asks the held provider for
 * an EventBus on each call and assigns it through injectEventBus.
 */
package com.torberex.presentation.store.detail;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreItemDetailFragment_MembersInjector implements MembersInjector<StoreItemDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  public StoreItemDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<StoreItemDetailFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new StoreItemDetailFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(StoreItemDetailFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Because it is static, it can be called without an injector instance; it overwrites any
   * eventBus already set on the fragment.
   */
  public static void injectEventBus(StoreItemDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
