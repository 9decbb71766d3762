/*
 * Fills a SignInFragment's authAware and eventBus fields from two providers. Each injectMembers
 * call fetches one value from each provider and assigns them in a fixed order, authAware first.
 */
package com.torberex.presentation.auth.signin;

import com.torberex.presentation.auth.sns.AuthAware;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AuthAware> authAwareProvider;

  private final Provider<EventBus> eventBusProvider;

  public SignInFragment_MembersInjector(Provider<AuthAware> authAwareProvider,
      Provider<EventBus> eventBusProvider) {
    this.authAwareProvider = authAwareProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<AuthAware> authAwareProvider,
      Provider<EventBus> eventBusProvider) {
    return new SignInFragment_MembersInjector(authAwareProvider, eventBusProvider);
  }

  /**
   * Both providers are asked again on every call, so whether the fragment gets a shared or a fresh
   * AuthAware and EventBus is up to each provider, not this class.
   */
  @Override
  public void injectMembers(SignInFragment instance) {
    injectAuthAware(instance, authAwareProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Static so that code already holding an AuthAware can set the field without building an
   * injector. The field must stay visible from this package for the assignment to compile.
   */
  public static void injectAuthAware(SignInFragment instance, AuthAware authAware) {
    instance.authAware = authAware;
  }

  public static void injectEventBus(SignInFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
