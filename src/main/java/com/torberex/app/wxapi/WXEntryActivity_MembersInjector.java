/*
 * Puts an EventBus into a WXEntryActivity. injectMembers takes one EventBus from the provider on
 * each call and passes it to the static injectEventBus, which does the field write. The static
 * form lets callers inject a ready EventBus without going through the provider.
 */
package com.torberex.app.wxapi;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<EventBus> eventBusProvider;

  public WXEntryActivity_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<EventBus> eventBusProvider) {
    return new WXEntryActivity_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(WXEntryActivity instance, EventBus eventBus) {
    // This is a direct field assignment from another class, so eventBus in WXEntryActivity cannot
    // be private.
    instance.eventBus = eventBus;
  }
}
