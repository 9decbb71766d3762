/*
 * Sets the eventBus field on a ReportSelectFragment. injectMembers asks the stored Provider for an
 * EventBus each time it runs.
 */
package com.torberex.presentation.lite.participation.report;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportSelectFragment_MembersInjector implements MembersInjector<ReportSelectFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ReportSelectFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ReportSelectFragment> create(Provider<EventBus> eventBusProvider) {
    return new ReportSelectFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ReportSelectFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * A plain field write with no null check. The fragment's eventBus field is reachable here only
   * because it is not private.
   */
  public static void injectEventBus(ReportSelectFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
