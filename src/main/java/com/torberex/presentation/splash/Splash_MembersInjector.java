/*
 * Fills the applicationId field of a Splash instance with a string taken from a provider, once for
 * each call to injectMembers.
 */
package com.torberex.presentation.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<String> applicationIdProvider;

  public Splash_MembersInjector(Provider<String> applicationIdProvider) {
    this.applicationIdProvider = applicationIdProvider;
  }

  public static MembersInjector<Splash> create(Provider<String> applicationIdProvider) {
    return new Splash_MembersInjector(applicationIdProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // The provider is read again on every call, so separate injections can receive different
    // strings if the binding is unscoped.
    injectApplicationId(instance, applicationIdProvider.get());
  }

  public static void injectApplicationId(Splash instance, String applicationId) {
    instance.applicationId = applicationId;
  }
}
