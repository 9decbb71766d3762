/*
 * Supplies a ChuckerInterceptor by passing the Context from its provider to
 * NetworkModule.INSTANCE.provideChuckerInterceptor on each get() call.
 */
package com.torberex.data.di;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckerInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    return provideChuckerInterceptor(contextProvider.get());
  }

  public static NetworkModule_ProvideChuckerInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckerInterceptorFactory(contextProvider);
  }

  public static ChuckerInterceptor provideChuckerInterceptor(Context context) {
    // Unlike most factories in this package, this one returns the module result without
    // checkNotNullFromProvides, so a null from the module reaches the caller unchanged.
    return NetworkModule.INSTANCE.provideChuckerInterceptor(context);
  }
}
