/*
 * Supplies a Retrofit instance by passing the OkHttpClient from its provider to
 * NetworkModule.INSTANCE.provideTorberexApi on each get() call.
 */
package com.torberex.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTorberexApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideTorberexApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTorberexApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideTorberexApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideTorberexApiFactory(okHttpClientProvider);
  }

  public static Retrofit provideTorberexApi(OkHttpClient okHttpClient) {
    // The Retrofit is built around whichever OkHttpClient provider was given to create(). A null
    // result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTorberexApi(okHttpClient));
  }
}
