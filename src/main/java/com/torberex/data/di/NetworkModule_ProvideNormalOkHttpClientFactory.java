/*
 * Supplies an OkHttpClient built from an HttpLoggingInterceptor and a ChuckerInterceptor. get()
 * resolves both from their providers, logging first, and passes them to
 * NetworkModule.INSTANCE.provideNormalOkHttpClient. create() is how a component wires the two
 * providers, and the static provide method runs the same construction with ready instances.
 */
package com.torberex.data.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the lighter OkHttpClient with only logging and Chucker interceptors. It has no cookie
 * jar, user-agent, query-parameter or mock interceptor, unlike the Torberex client.
 */
public final class NetworkModule_ProvideNormalOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  public NetworkModule_ProvideNormalOkHttpClientFactory(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are resolved again on every call, so this factory does not cache the
    // client; any sharing depends on how this Provider is scoped.
    return provideNormalOkHttpClient(httpLoggingInterceptorProvider.get(), chuckerInterceptorProvider.get());
  }

  public static NetworkModule_ProvideNormalOkHttpClientFactory create(
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider) {
    return new NetworkModule_ProvideNormalOkHttpClientFactory(httpLoggingInterceptorProvider, chuckerInterceptorProvider);
  }

  /**
   * The result has the same OkHttpClient type as the one from
   * NetworkModule_ProvideTorberexOkHttpClientFactory. Which client a consumer receives is set by
   * the wiring that calls create(), not by this class.
   */
  public static OkHttpClient provideNormalOkHttpClient(
      HttpLoggingInterceptor httpLoggingInterceptor, ChuckerInterceptor chuckerInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNormalOkHttpClient(httpLoggingInterceptor, chuckerInterceptor));
  }
}
