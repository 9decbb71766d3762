/*
 * Builds CompressorUtil objects from a Context provider. get resolves the context and passes it to
 * newInstance, which calls the constructor, and create only wraps the provider.
 */
package com.torberex.data.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompressorUtil_Factory implements Factory<CompressorUtil> {
  private final Provider<Context> contextProvider;

  public CompressorUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompressorUtil get() {
    // Each call constructs a new CompressorUtil from the Context resolved at that moment.
    return newInstance(contextProvider.get());
  }

  public static CompressorUtil_Factory create(Provider<Context> contextProvider) {
    return new CompressorUtil_Factory(contextProvider);
  }

  public static CompressorUtil newInstance(Context context) {
    return new CompressorUtil(context);
  }
}
