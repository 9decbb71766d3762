/*
 * Injects an EventBus into a SignUpBySnsFragment: injectMembers asks the stored provider for a
 * value on each call and passes it to injectEventBus, which writes the fragment's eventBus field
 * directly.
 */
package com.torberex.presentation.auth.signup.sns;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpBySnsFragment_MembersInjector implements MembersInjector<SignUpBySnsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SignUpBySnsFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignUpBySnsFragment> create(Provider<EventBus> eventBusProvider) {
    return new SignUpBySnsFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SignUpBySnsFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SignUpBySnsFragment instance, EventBus eventBus) {
    // This writes the field from another class, so eventBus must not be private, and it stays
    // unset until injection runs.
    instance.eventBus = eventBus;
  }
}
