/*
 * Builds GoogleSignInOptions from a single client id String by passing it to
 * AuthModule.INSTANCE.provideGoogleSignInOptions. The result is null-checked before it is
 * returned.
 */
package com.torberex.presentation.auth.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final Provider<String> firebaseClientIdProvider;

  public AuthModule_ProvideGoogleSignInOptionsFactory(
      Provider<String> firebaseClientIdProvider) {
    this.firebaseClientIdProvider = firebaseClientIdProvider;
  }

  @Override
  public GoogleSignInOptions get() {
    // The client id is read from its provider on every call, and nothing is cached here.
    return provideGoogleSignInOptions(firebaseClientIdProvider.get());
  }

  public static AuthModule_ProvideGoogleSignInOptionsFactory create(
      Provider<String> firebaseClientIdProvider) {
    return new AuthModule_ProvideGoogleSignInOptionsFactory(firebaseClientIdProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(String firebaseClientId) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideGoogleSignInOptions(firebaseClientId));
  }
}
