/*
 * Fills the eventBus field of a SendingEstimateFragment. injectMembers takes one EventBus from the
 * stored provider and hands it to the static injectEventBus, which assigns the field directly.
 */
package com.torberex.presentation.pro.sendingestimate;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendingEstimateFragment_MembersInjector implements MembersInjector<SendingEstimateFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SendingEstimateFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendingEstimateFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new SendingEstimateFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SendingEstimateFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Writes straight to the field, so eventBus cannot be private and must be visible within this
   * package.
   */
  public static void injectEventBus(SendingEstimateFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
