/*
 * Sets the eventBus field of a PhoneNumberCaptchaFragment from a javax.inject Provider. create and
 * the constructor only keep that provider. The provider is read once per injectMembers call, and
 * the result goes to the static injectEventBus.
 */
package com.torberex.presentation.auth.validation.captcha;

import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNumberCaptchaFragment_MembersInjector implements MembersInjector<PhoneNumberCaptchaFragment> {
  private final Provider<EventBus> eventBusProvider;

  public PhoneNumberCaptchaFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<PhoneNumberCaptchaFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new PhoneNumberCaptchaFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(PhoneNumberCaptchaFragment instance) {
    // The provider is queried here rather than at construction, so each injected fragment gets
    // whatever the provider yields at that moment.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(PhoneNumberCaptchaFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
