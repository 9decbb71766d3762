/*
 * Sets the eventBus field of a PartProProofreadDetailFragment from the held provider.
 * injectMembers reads the provider and passes the result to the static injectEventBus, which only
 * writes the field, so a caller that already has a bus can call it directly.
 */
package com.torberex.presentation.pro.participation.pfdetail;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartProProofreadDetailFragment_MembersInjector implements MembersInjector<PartProProofreadDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  public PartProProofreadDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PartProProofreadDetailFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new PartProProofreadDetailFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PartProProofreadDetailFragment instance) {
    // The provider is read on every injection, and the provider's binding decides whether the same
    // bus comes back.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(PartProProofreadDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
