/*
 * Fills the applicationId field of a SettingVersionCheckFragment with a String taken from a
 * provider. create wraps the provider without reading it. injectMembers asks the provider for a
 * value on each call and hands it to the static injectApplicationId, which only assigns the field.
 */
package com.torberex.presentation.setting.screen.versioncheck;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingVersionCheckFragment_MembersInjector implements MembersInjector<SettingVersionCheckFragment> {
  private final Provider<String> applicationIdProvider;

  public SettingVersionCheckFragment_MembersInjector(Provider<String> applicationIdProvider) {
    this.applicationIdProvider = applicationIdProvider;
  }

  public static MembersInjector<SettingVersionCheckFragment> create(
      Provider<String> applicationIdProvider) {
    return new SettingVersionCheckFragment_MembersInjector(applicationIdProvider);
  }

  @Override
  public void injectMembers(SettingVersionCheckFragment instance) {
    // The provider is read once per injection, so how the String is bound decides whether
    // fragments get the same value.
    injectApplicationId(instance, applicationIdProvider.get());
  }

  public static void injectApplicationId(SettingVersionCheckFragment instance,
      String applicationId) {
    instance.applicationId = applicationId;
  }
}
