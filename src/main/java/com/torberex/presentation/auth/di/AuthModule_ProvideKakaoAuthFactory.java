/*
 * Supplies KakaoAuth objects. get reads a device id, a push token, a language id and a Context,
 * rather than the Activity the other sign-in factories take, and passes them to
 * AuthModule.INSTANCE.provideKakaoAuth. The result is null-checked before it is returned.
 */
package com.torberex.presentation.auth.di;

import android.content.Context;

import com.torberex.presentation.auth.sns.auth.KakaoAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideKakaoAuthFactory implements Factory<KakaoAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  /**
   * Becomes an int in get, so a null Integer from this provider throws a NullPointerException.
   */
  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Context> contextProvider;

  public AuthModule_ProvideKakaoAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Context> contextProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public KakaoAuth get() {
    // Every provider is read again on each call. deviceId and pushToken are both Strings, so their
    // order is not checked by the compiler.
    return provideKakaoAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), contextProvider.get());
  }

  public static AuthModule_ProvideKakaoAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideKakaoAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, contextProvider);
  }

  public static KakaoAuth provideKakaoAuth(String deviceId, String pushToken, int systemLanguageId,
      Context context) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideKakaoAuth(deviceId, pushToken, systemLanguageId, context));
  }
}
