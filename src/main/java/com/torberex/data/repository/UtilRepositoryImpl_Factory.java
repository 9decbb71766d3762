/*
 * Builds UtilRepositoryImpl from a UtilApi and a UserApi, resolving both providers only when get
 * is called and passing them to newInstance, which can also be called directly with ready objects.
 */
package com.torberex.data.repository;

import com.torberex.data.service.UserApi;
import com.torberex.data.service.UtilApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilRepositoryImpl_Factory implements Factory<UtilRepositoryImpl> {
  private final Provider<UtilApi> utilAPIProvider;

  private final Provider<UserApi> userApiProvider;

  public UtilRepositoryImpl_Factory(Provider<UtilApi> utilAPIProvider,
      Provider<UserApi> userApiProvider) {
    this.utilAPIProvider = utilAPIProvider;
    this.userApiProvider = userApiProvider;
  }

  /**
   * Each call asks both providers again and builds a new repository, so this factory holds no
   * instance between calls.
   */
  @Override
  public UtilRepositoryImpl get() {
    return newInstance(utilAPIProvider.get(), userApiProvider.get());
  }

  public static UtilRepositoryImpl_Factory create(Provider<UtilApi> utilAPIProvider,
      Provider<UserApi> userApiProvider) {
    return new UtilRepositoryImpl_Factory(utilAPIProvider, userApiProvider);
  }

  public static UtilRepositoryImpl newInstance(UtilApi utilAPI, UserApi userApi) {
    return new UtilRepositoryImpl(utilAPI, userApi);
  }
}
