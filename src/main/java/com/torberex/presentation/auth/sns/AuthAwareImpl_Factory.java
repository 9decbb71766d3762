/*
 * Builds AuthAwareImpl instances from a provider of an Auth array: get asks the provider for the
 * array on each call and passes it to newInstance.
 */
package com.torberex.presentation.auth.sns;

import com.torberex.presentation.auth.sns.base.Auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAwareImpl_Factory implements Factory<AuthAwareImpl> {
  private final Provider<Auth[]> authProvider;

  public AuthAwareImpl_Factory(Provider<Auth[]> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public AuthAwareImpl get() {
    return newInstance(authProvider.get());
  }

  public static AuthAwareImpl_Factory create(Provider<Auth[]> authProvider) {
    return new AuthAwareImpl_Factory(authProvider);
  }

  /**
   * An Auth[] given to this varargs parameter is passed through as that same array.
   */
  public static AuthAwareImpl newInstance(Auth... auth) {
    return new AuthAwareImpl(auth);
  }
}
