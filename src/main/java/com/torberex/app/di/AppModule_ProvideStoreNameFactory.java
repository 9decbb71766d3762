/*
 * Supplies the store name string by passing a Context from its provider to
 * AppModule.INSTANCE.provideStoreName on each get. A null result is rejected with a
 * NullPointerException.
 */
package com.torberex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStoreNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideStoreNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideStoreName(contextProvider.get());
  }

  public static AppModule_ProvideStoreNameFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideStoreNameFactory(contextProvider);
  }

  /**
   * The result is not stored, so every call recomputes it from the given Context.
   */
  public static String provideStoreName(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStoreName(context));
  }
}
