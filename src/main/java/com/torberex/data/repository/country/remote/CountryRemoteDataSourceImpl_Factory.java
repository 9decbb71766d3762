/*
 * Supplies CountryRemoteDataSourceImpl objects to Dagger by feeding a UtilApi from the stored
 * Provider into newInstance(), which calls the constructor; create() wraps a provider in a new
 * factory.
 */
package com.torberex.data.repository.country.remote;

import com.torberex.data.service.UtilApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CountryRemoteDataSourceImpl_Factory implements Factory<CountryRemoteDataSourceImpl> {
  private final Provider<UtilApi> utilApiProvider;

  public CountryRemoteDataSourceImpl_Factory(Provider<UtilApi> utilApiProvider) {
    this.utilApiProvider = utilApiProvider;
  }

  @Override
  public CountryRemoteDataSourceImpl get() {
    // A new data source is built on each call; whether the UtilApi is shared depends on the
    // provider.
    return newInstance(utilApiProvider.get());
  }

  public static CountryRemoteDataSourceImpl_Factory create(Provider<UtilApi> utilApiProvider) {
    return new CountryRemoteDataSourceImpl_Factory(utilApiProvider);
  }

  public static CountryRemoteDataSourceImpl newInstance(UtilApi utilApi) {
    return new CountryRemoteDataSourceImpl(utilApi);
  }
}
