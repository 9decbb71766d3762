/*
 * Supplies GoogleAuth objects. get reads a device id, a push token, a language id, an Activity and
 * a GoogleSignInClient from their providers and passes them to
 * AuthModule.INSTANCE.provideGoogleAuth. AuthModule_ProvideGoogleSignInClientFactory can supply
 * that client type from an Activity and GoogleSignInOptions. So resolving a GoogleAuth may also
 * pull in the sign-in client and options bindings.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.presentation.auth.sns.auth.GoogleAuth;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleAuthFactory implements Factory<GoogleAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  /**
   * Becomes an int in get, so a null Integer throws a NullPointerException there.
   */
  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public AuthModule_ProvideGoogleAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  @Override
  public GoogleAuth get() {
    // Resolves the client provider on every call along with the others. The two String arguments
    // must stay in this order, because swapping them compiles without error.
    return provideGoogleAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get(), googleSignInClientProvider.get());
  }

  public static AuthModule_ProvideGoogleAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AuthModule_ProvideGoogleAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider, googleSignInClientProvider);
  }

  public static GoogleAuth provideGoogleAuth(String deviceId, String pushToken, int systemLanguageId,
      Activity activity, GoogleSignInClient googleSignInClient) {
    // Throws a NullPointerException if the module returns null instead of a GoogleAuth.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGoogleAuth(deviceId, pushToken, systemLanguageId, activity, googleSignInClient));
  }
}
