/*
 * Supplies a client ID string by passing a Context to AppModule.INSTANCE.provideFirebaseClientId
 * each time get runs. checkNotNullFromProvides guarantees a non-null String or throws.
 */
package com.torberex.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseClientIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseClientIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideFirebaseClientId(contextProvider.get());
  }

  public static AppModule_ProvideFirebaseClientIdFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseClientIdFactory(contextProvider);
  }

  /**
   * Static entry point that lets callers that already hold a Context skip the Provider. It applies
   * the same null check as get.
   */
  public static String provideFirebaseClientId(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseClientId(context));
  }
}
