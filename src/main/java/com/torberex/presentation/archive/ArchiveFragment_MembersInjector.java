/*
 * Fills an existing ArchiveFragment's eventBus field. Each injectMembers call fetches an EventBus
 * from the provider and passes it to the static injectEventBus, which callers can also use
 * directly.
 */
package com.torberex.presentation.archive;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchiveFragment_MembersInjector implements MembersInjector<ArchiveFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ArchiveFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ArchiveFragment> create(Provider<EventBus> eventBusProvider) {
    return new ArchiveFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ArchiveFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ArchiveFragment instance, EventBus eventBus) {
    // The field is written directly, so eventBus must stay visible to classes in this package.
    instance.eventBus = eventBus;
  }
}
