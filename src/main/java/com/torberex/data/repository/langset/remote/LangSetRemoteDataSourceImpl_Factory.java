/*
 * Supplies LangSetRemoteDataSourceImpl objects to Dagger by handing the UtilApi from the stored
 * Provider to newInstance(), which calls the constructor; create() wraps a provider in a new
 * factory.
 */
package com.torberex.data.repository.langset.remote;

import com.torberex.data.service.UtilApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LangSetRemoteDataSourceImpl_Factory implements Factory<LangSetRemoteDataSourceImpl> {
  private final Provider<UtilApi> utilApiProvider;

  public LangSetRemoteDataSourceImpl_Factory(Provider<UtilApi> utilApiProvider) {
    this.utilApiProvider = utilApiProvider;
  }

  @Override
  public LangSetRemoteDataSourceImpl get() {
    return newInstance(utilApiProvider.get());
  }

  public static LangSetRemoteDataSourceImpl_Factory create(Provider<UtilApi> utilApiProvider) {
    return new LangSetRemoteDataSourceImpl_Factory(utilApiProvider);
  }

  /**
   * Builds the data source straight from a UtilApi already in hand, with no provider involved.
   */
  public static LangSetRemoteDataSourceImpl newInstance(UtilApi utilApi) {
    return new LangSetRemoteDataSourceImpl(utilApi);
  }
}
