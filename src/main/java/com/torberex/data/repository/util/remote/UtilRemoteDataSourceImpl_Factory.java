/*
 * Builds UtilRemoteDataSourceImpl objects from a UtilApi provider and a UserApi provider. get
 * resolves both on each call and passes them to newInstance, which invokes the constructor, while
 * create only wraps the providers.
 */
package com.torberex.data.repository.util.remote;

import com.torberex.data.service.UserApi;
import com.torberex.data.service.UtilApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilRemoteDataSourceImpl_Factory implements Factory<UtilRemoteDataSourceImpl> {
  private final Provider<UtilApi> utilAPIProvider;

  private final Provider<UserApi> userApiProvider;

  public UtilRemoteDataSourceImpl_Factory(Provider<UtilApi> utilAPIProvider,
      Provider<UserApi> userApiProvider) {
    this.utilAPIProvider = utilAPIProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UtilRemoteDataSourceImpl get() {
    // Each call resolves both providers again and returns a new data source, with the util API
    // first as the constructor expects.
    return newInstance(utilAPIProvider.get(), userApiProvider.get());
  }

  public static UtilRemoteDataSourceImpl_Factory create(Provider<UtilApi> utilAPIProvider,
      Provider<UserApi> userApiProvider) {
    return new UtilRemoteDataSourceImpl_Factory(utilAPIProvider, userApiProvider);
  }

  public static UtilRemoteDataSourceImpl newInstance(UtilApi utilAPI, UserApi userApi) {
    return new UtilRemoteDataSourceImpl(utilAPI, userApi);
  }
}
