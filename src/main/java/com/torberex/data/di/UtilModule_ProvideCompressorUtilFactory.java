/*
 * Supplies CompressorUtil by passing the Context from its provider to
 * UtilModule.INSTANCE.provideCompressorUtil each time get() is called.
 */
package com.torberex.data.di;

import android.content.Context;

import com.torberex.data.util.CompressorUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideCompressorUtilFactory implements Factory<CompressorUtil> {
  private final Provider<Context> contextProvider;

  public UtilModule_ProvideCompressorUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CompressorUtil get() {
    return provideCompressorUtil(contextProvider.get());
  }

  public static UtilModule_ProvideCompressorUtilFactory create(
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideCompressorUtilFactory(contextProvider);
  }

  public static CompressorUtil provideCompressorUtil(Context context) {
    // A null CompressorUtil from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilModule.INSTANCE.provideCompressorUtil(context));
  }
}
