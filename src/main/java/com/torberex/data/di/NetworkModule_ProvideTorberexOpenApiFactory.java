/*
 * Supplies a Retrofit instance built from an OkHttpClient and a debug flag. get() resolves both
 * and passes them to NetworkModule.INSTANCE.provideTorberexOpenApi.
 */
package com.torberex.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTorberexOpenApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Boolean> isDebugProvider;

  public NetworkModule_ProvideTorberexOpenApiFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Boolean> isDebugProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public Retrofit get() {
    // isDebugProvider.get() returns a Boolean that is unboxed to boolean for the static method. A
    // null Boolean therefore throws a NullPointerException before the module is called.
    return provideTorberexOpenApi(okHttpClientProvider.get(), isDebugProvider.get());
  }

  public static NetworkModule_ProvideTorberexOpenApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<Boolean> isDebugProvider) {
    return new NetworkModule_ProvideTorberexOpenApiFactory(okHttpClientProvider, isDebugProvider);
  }

  public static Retrofit provideTorberexOpenApi(OkHttpClient okHttpClient, boolean isDebug) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTorberexOpenApi(okHttpClient, isDebug));
  }
}
