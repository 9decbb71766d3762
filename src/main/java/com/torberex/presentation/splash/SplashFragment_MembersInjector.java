/*
 * Fills SplashFragment's applicationId field from a String provider. injectMembers asks the
 * provider for a value on every call and passes it to the static injectApplicationId. That method
 * does the plain field assignment and can also be called on its own.
 */
package com.torberex.presentation.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<String> applicationIdProvider;

  public SplashFragment_MembersInjector(Provider<String> applicationIdProvider) {
    this.applicationIdProvider = applicationIdProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<String> applicationIdProvider) {
    return new SplashFragment_MembersInjector(applicationIdProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectApplicationId(instance, applicationIdProvider.get());
  }

  /**
   * Does no null check; whatever the caller passes becomes the field value.
   */
  public static void injectApplicationId(SplashFragment instance, String applicationId) {
    instance.applicationId = applicationId;
  }
}
