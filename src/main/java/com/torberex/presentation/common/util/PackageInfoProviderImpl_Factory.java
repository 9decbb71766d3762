/*
 * Supplies PackageInfoProviderImpl objects for Dagger and needs only a Context. The constructor
 * stores the provider, and get() reads it on every call to construct a new
 * PackageInfoProviderImpl.
 */
package com.torberex.presentation.common.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackageInfoProviderImpl_Factory implements Factory<PackageInfoProviderImpl> {
  private final Provider<Context> contextProvider;

  public PackageInfoProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfoProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PackageInfoProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new PackageInfoProviderImpl_Factory(contextProvider);
  }

  /**
   * Bypasses the provider when a Context is already at hand.
   */
  public static PackageInfoProviderImpl newInstance(Context context) {
    return new PackageInfoProviderImpl(context);
  }
}
