/*
 * Fills the eventBus field of a ProofreadSubmissionFragment, asking the stored Provider for a
 * value each time injectMembers runs.
 */
package com.torberex.presentation.lite.participation.proofread;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProofreadSubmissionFragment_MembersInjector implements MembersInjector<ProofreadSubmissionFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProofreadSubmissionFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProofreadSubmissionFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new ProofreadSubmissionFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProofreadSubmissionFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static, so a caller that already holds an EventBus can set the field directly. The write
   * compiles only because the fragment's eventBus field is not private.
   */
  public static void injectEventBus(ProofreadSubmissionFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
