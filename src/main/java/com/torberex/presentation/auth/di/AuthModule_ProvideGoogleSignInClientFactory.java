/*
 * Supplies the GoogleSignInClient that sits between the sign-in options and GoogleAuth. get pulls
 * an Activity and a GoogleSignInOptions, then lets AuthModule.INSTANCE.provideGoogleSignInClient
 * combine them. The result is null-checked before it is returned.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Activity> activityProvider;

  private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  public AuthModule_ProvideGoogleSignInClientFactory(Provider<Activity> activityProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    this.activityProvider = activityProvider;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Both providers are resolved on every call. If the options binding is unscoped, each client
    // therefore gets freshly built options.
    return provideGoogleSignInClient(activityProvider.get(), googleSignInOptionsProvider.get());
  }

  public static AuthModule_ProvideGoogleSignInClientFactory create(
      Provider<Activity> activityProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    return new AuthModule_ProvideGoogleSignInClientFactory(activityProvider, googleSignInOptionsProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(Activity activity,
      GoogleSignInOptions googleSignInOptions) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGoogleSignInClient(activity, googleSignInOptions));
  }
}
