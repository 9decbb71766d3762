/*
 * Supplies the device ID string by passing a Context from its provider to
 * AppModule.INSTANCE.provideDeviceId on each get. A null result is rejected with a
 * NullPointerException.
 */
package com.torberex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideDeviceId(contextProvider.get());
  }

  public static AppModule_ProvideDeviceIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdFactory(contextProvider);
  }

  /**
   * The value is recomputed on every call, since neither this method nor get stores the result.
   */
  public static String provideDeviceId(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceId(context));
  }
}
