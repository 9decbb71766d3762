/*
 * Sets the eventBus field of a SignUpByEmailFragment from a single provider. A new value is
 * fetched from that provider on each injectMembers call.
 */
package com.torberex.presentation.auth.signup.email;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpByEmailFragment_MembersInjector implements MembersInjector<SignUpByEmailFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SignUpByEmailFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignUpByEmailFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new SignUpByEmailFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SignUpByEmailFragment instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static so that code already holding an EventBus can set the field without an injector. The
   * field must stay accessible from this package.
   */
  public static void injectEventBus(SignUpByEmailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
