/*
 * Fills the eventBus field of a SignUpByPhoneFragment from a javax.inject Provider. The provider
 * is held from construction, and each injectMembers call asks it for an EventBus. That value goes
 * to the static injectEventBus, which callers holding an EventBus can also use directly.
 */
package com.torberex.presentation.auth.signup.phone;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpByPhoneFragment_MembersInjector implements MembersInjector<SignUpByPhoneFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SignUpByPhoneFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignUpByPhoneFragment> create(Provider<EventBus> eventBusProvider) {
    return new SignUpByPhoneFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SignUpByPhoneFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SignUpByPhoneFragment instance, EventBus eventBus) {
    // Assigns the field directly, so it must be non-private and visible in this package; repeated
    // injection overwrites the earlier value.
    instance.eventBus = eventBus;
  }
}
