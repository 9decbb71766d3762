/*
 * Supplies the OkHttpClient that combines a CookieJar with five interceptors. get() resolves all
 * six dependencies from their providers and passes them in a fixed order to
 * NetworkModule.INSTANCE.provideTorberexOkHttpClient. Each dependency comes from its own factory,
 * such as the user-agent, query-parameter and mock-interceptor factories in this package, as wired
 * through create(). The static provide method runs the same construction with ready instances.
 */
package com.torberex.data.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.torberex.data.di.interceptor.ArcadeCardMockInterceptor;
import com.torberex.data.di.interceptor.QueryParamInterceptor;
import com.torberex.data.di.interceptor.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideTorberexOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<QueryParamInterceptor> queryParamInterceptorProvider;

  private final Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  /**
   * Holds the ArcadeCardMockInterceptor provider under the field name mockInterceptorProvider. The
   * constructor and create() parameters keep that name.
   */
  private final Provider<ArcadeCardMockInterceptor> mockInterceptorProvider;

  public NetworkModule_ProvideTorberexOkHttpClientFactory(Provider<CookieJar> cookieJarProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<QueryParamInterceptor> queryParamInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<ArcadeCardMockInterceptor> mockInterceptorProvider) {
    this.cookieJarProvider = cookieJarProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.queryParamInterceptorProvider = queryParamInterceptorProvider;
    this.chuckerInterceptorProvider = chuckerInterceptorProvider;
    this.mockInterceptorProvider = mockInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order: cookie
    // jar, logging, user agent, query parameter, Chucker, mock. All six are resolved again on
    // every call, with no caching in this class.
    return provideTorberexOkHttpClient(cookieJarProvider.get(), httpLoggingInterceptorProvider.get(), userAgentInterceptorProvider.get(), queryParamInterceptorProvider.get(), chuckerInterceptorProvider.get(), mockInterceptorProvider.get());
  }

  public static NetworkModule_ProvideTorberexOkHttpClientFactory create(
      Provider<CookieJar> cookieJarProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<QueryParamInterceptor> queryParamInterceptorProvider,
      Provider<ChuckerInterceptor> chuckerInterceptorProvider,
      Provider<ArcadeCardMockInterceptor> mockInterceptorProvider) {
    return new NetworkModule_ProvideTorberexOkHttpClientFactory(cookieJarProvider, httpLoggingInterceptorProvider, userAgentInterceptorProvider, queryParamInterceptorProvider, chuckerInterceptorProvider, mockInterceptorProvider);
  }

  /**
   * The parameter order must match the module method, since the call below passes them one for
   * one. A reordering would only fail to compile where the types differ.
   */
  public static OkHttpClient provideTorberexOkHttpClient(CookieJar cookieJar,
      HttpLoggingInterceptor httpLoggingInterceptor, UserAgentInterceptor userAgentInterceptor,
      QueryParamInterceptor queryParamInterceptor, ChuckerInterceptor chuckerInterceptor,
      ArcadeCardMockInterceptor mockInterceptor) {
    // A null client from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTorberexOkHttpClient(cookieJar, httpLoggingInterceptor, userAgentInterceptor, queryParamInterceptor, chuckerInterceptor, mockInterceptor));
  }
}
