/*
 * Injects a SignUpSelectFragment's event bus and AuthAware fields from two providers, either
 * through injectMembers or through the static per-field helpers.
 */
package com.torberex.presentation.auth.selector;

import com.torberex.presentation.auth.sns.AuthAware;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpSelectFragment_MembersInjector implements MembersInjector<SignUpSelectFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthAware> authAwareProvider;

  public SignUpSelectFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<AuthAware> authAwareProvider) {
    this.eventBusProvider = eventBusProvider;
    this.authAwareProvider = authAwareProvider;
  }

  public static MembersInjector<SignUpSelectFragment> create(Provider<EventBus> eventBusProvider,
      Provider<AuthAware> authAwareProvider) {
    return new SignUpSelectFragment_MembersInjector(eventBusProvider, authAwareProvider);
  }

  @Override
  public void injectMembers(SignUpSelectFragment instance) {
    // The event bus is set before AuthAware. Each provider is queried on every injectMembers call,
    // so whether fragments share these objects depends on how the providers are scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectAuthAware(instance, authAwareProvider.get());
  }

  public static void injectEventBus(SignUpSelectFragment instance, EventBus eventBus) {
    // Assigns the fields directly, so both fields must stay non-private and visible within this
    // package.
    instance.eventBus = eventBus;
  }

  public static void injectAuthAware(SignUpSelectFragment instance, AuthAware authAware) {
    instance.authAware = authAware;
  }
}
