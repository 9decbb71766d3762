/*
 * Fills the eventBus field of a ProTranslateChatFragment with an EventBus taken from a provider.
 * injectMembers fetches one bus per call and hands it to the static injectEventBus, which callers
 * can also use directly with a bus they already hold.
 */
package com.torberex.presentation.pro.chat.translation;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProTranslateChatFragment_MembersInjector implements MembersInjector<ProTranslateChatFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProTranslateChatFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProTranslateChatFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ProTranslateChatFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProTranslateChatFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ProTranslateChatFragment instance, EventBus eventBus) {
    // The field is written directly from another class, so eventBus has to stay non-private and
    // visible in this package.
    instance.eventBus = eventBus;
  }
}
