/*
 * Supplies QQAuth objects by resolving a device ID string, a push token string, an Integer
 * language ID and the Activity from four providers on each get() call. It then delegates to
 * AuthModule.INSTANCE.provideQQAuth through the static provideQQAuth. No result is cached. The
 * static method turns a null return from the module into an exception, so get() never yields null.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.presentation.auth.sns.auth.QQAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideQQAuthFactory implements Factory<QQAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  public AuthModule_ProvideQQAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public QQAuth get() {
    // The Integer from systemLanguageIdProvider is unboxed to int for provideQQAuth, so a null
    // from that provider throws NullPointerException here.
    return provideQQAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get());
  }

  public static AuthModule_ProvideQQAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider) {
    return new AuthModule_ProvideQQAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider);
  }

  public static QQAuth provideQQAuth(String deviceId, String pushToken, int systemLanguageId,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideQQAuth(deviceId, pushToken, systemLanguageId, activity));
  }
}
