/*
 * Sets the eventBus field of a RejectReasonInputFragment: injectMembers obtains an EventBus from
 * the held provider and hands it to the static injectEventBus, which assigns it directly.
 */
package com.torberex.presentation.pro.reject;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectReasonInputFragment_MembersInjector implements MembersInjector<RejectReasonInputFragment> {
  private final Provider<EventBus> eventBusProvider;

  public RejectReasonInputFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RejectReasonInputFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new RejectReasonInputFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RejectReasonInputFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(RejectReasonInputFragment instance, EventBus eventBus) {
    // Assigning from this class means eventBus cannot be private, and it stays unset until
    // injection runs.
    instance.eventBus = eventBus;
  }
}
