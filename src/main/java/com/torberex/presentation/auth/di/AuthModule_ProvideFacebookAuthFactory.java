/*
 * Supplies FacebookAuth objects. get reads a device id, a push token, a system language id and an
 * Activity from their providers on every call. It passes them to
 * AuthModule.INSTANCE.provideFacebookAuth and null-checks the result.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.presentation.auth.sns.auth.FacebookAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideFacebookAuthFactory implements Factory<FacebookAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  /**
   * Unboxed to int when get passes it on, so a null Integer from this provider throws a
   * NullPointerException.
   */
  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  public AuthModule_ProvideFacebookAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public FacebookAuth get() {
    // The argument order must match provideFacebookAuth. The two String values, deviceId and
    // pushToken, can be swapped without a compile error.
    return provideFacebookAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get());
  }

  public static AuthModule_ProvideFacebookAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider) {
    return new AuthModule_ProvideFacebookAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider);
  }

  public static FacebookAuth provideFacebookAuth(String deviceId, String pushToken,
      int systemLanguageId, Activity activity) {
    // A null return from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideFacebookAuth(deviceId, pushToken, systemLanguageId, activity));
  }
}
