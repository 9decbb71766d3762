/*
 * Fills the eventBus field of ProofreadHomeFragment from a provider when the fragment's members
 * are injected.
 */
package com.torberex.presentation.proofread;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofreadHomeFragment_MembersInjector implements MembersInjector<ProofreadHomeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProofreadHomeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProofreadHomeFragment> create(Provider<EventBus> eventBusProvider) {
    return new ProofreadHomeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProofreadHomeFragment instance) {
    // Reads the provider on each injection and assigns the result through the static helper.
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes the field directly, so eventBus must stay non-private and reachable from this package.
   */
  public static void injectEventBus(ProofreadHomeFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
