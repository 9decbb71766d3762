/*
 * Fills a ProfileFragment's eventBus field from a stored EventBus Provider: injectMembers asks the
 * provider for a value on every call and passes it to the static injectEventBus, which callers can
 * also use directly with an EventBus they already hold.
 */
package com.torberex.presentation.profile;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ProfileFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<EventBus> eventBusProvider) {
    return new ProfileFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ProfileFragment instance, EventBus eventBus) {
    // Assigns the field directly, so eventBus must stay visible to this package, and a null
    // argument is stored unchanged.
    instance.eventBus = eventBus;
  }
}
