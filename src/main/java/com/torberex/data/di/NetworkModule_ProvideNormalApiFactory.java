/*
 * Supplies a Retrofit instance by passing the OkHttpClient from its provider to
 * NetworkModule.INSTANCE.provideNormalApi on each get() call.
 */
package com.torberex.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNormalApiFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNormalApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideNormalApi(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNormalApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNormalApiFactory(okHttpClientProvider);
  }

  /**
   * Several factories here produce Retrofit and OkHttpClient, so the client used depends on which
   * provider the component passes to create(). A null result throws a NullPointerException.
   */
  public static Retrofit provideNormalApi(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNormalApi(okHttpClient));
  }
}
