/*
 * Supplies a QueryParamInterceptor from two strings, a build version and a store name. get()
 * resolves both and passes them to NetworkModule.INSTANCE.provideQueryParamInterceptor.
 */
package com.torberex.data.di;

import com.torberex.data.di.interceptor.QueryParamInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideQueryParamInterceptorFactory implements Factory<QueryParamInterceptor> {
  /**
   * Both providers have the type Provider<String>, so only their position tells them apart.
   * Swapping the two arguments to create() still compiles but exchanges the build version and the
   * store name.
   */
  private final Provider<String> buildVersionProvider;

  private final Provider<String> storeNameProvider;

  public NetworkModule_ProvideQueryParamInterceptorFactory(Provider<String> buildVersionProvider,
      Provider<String> storeNameProvider) {
    this.buildVersionProvider = buildVersionProvider;
    this.storeNameProvider = storeNameProvider;
  }

  @Override
  public QueryParamInterceptor get() {
    return provideQueryParamInterceptor(buildVersionProvider.get(), storeNameProvider.get());
  }

  public static NetworkModule_ProvideQueryParamInterceptorFactory create(
      Provider<String> buildVersionProvider, Provider<String> storeNameProvider) {
    return new NetworkModule_ProvideQueryParamInterceptorFactory(buildVersionProvider, storeNameProvider);
  }

  public static QueryParamInterceptor provideQueryParamInterceptor(String buildVersion,
      String storeName) {
    // buildVersion must come first and storeName second, matching the module method. A null result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideQueryParamInterceptor(buildVersion, storeName));
  }
}
