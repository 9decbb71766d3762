/*
 * Fills the eventBus field of a RelateFieldSelectorFragment that already exists. injectMembers
 * resolves the EventBus provider on each call and passes the result to the static injectEventBus,
 * which assigns the field directly. The fragment therefore has no bus until injection runs.
 */
package com.torberex.presentation.profile.edit.relatefieldselector;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RelateFieldSelectorFragment_MembersInjector implements MembersInjector<RelateFieldSelectorFragment> {
  private final Provider<EventBus> eventBusProvider;

  public RelateFieldSelectorFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RelateFieldSelectorFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new RelateFieldSelectorFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(RelateFieldSelectorFragment instance) {
    // The provider is resolved per injection, so two fragments get whatever instance the provider
    // returns each time.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(RelateFieldSelectorFragment instance, EventBus eventBus) {
    // This direct field write needs eventBus to be visible from this package and not private.
    instance.eventBus = eventBus;
  }
}
