/*
 * Sets a ProofreadInputFragment's eventBus field. injectMembers asks eventBusProvider for an
 * EventBus on each call and stores it via the static injectEventBus, which callers may also use
 * directly.
 */
package com.torberex.presentation.proofread.proofreadinput;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofreadInputFragment_MembersInjector implements MembersInjector<ProofreadInputFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProofreadInputFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProofreadInputFragment> create(Provider<EventBus> eventBusProvider) {
    return new ProofreadInputFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProofreadInputFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ProofreadInputFragment instance, EventBus eventBus) {
    // Writes the field directly, so eventBus stays unset until injection runs.
    instance.eventBus = eventBus;
  }
}
