/*
 * Builds UserRepositoryImpl objects for Dagger's Factory interface from two providers: one for the
 * cache-policy repository and one for the remote user data source. create only wraps the
 * providers. get resolves both providers and passes them to newInstance, which calls the
 * constructor, so each get call returns a new repository.
 */
package com.torberex.data.repository.user;

import com.torberex.data.repository.UserCachePolicyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserCachePolicyRepository> userCachePolicyRepositoryProvider;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  public UserRepositoryImpl_Factory(
      Provider<UserCachePolicyRepository> userCachePolicyRepositoryProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    this.userCachePolicyRepositoryProvider = userCachePolicyRepositoryProvider;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Both providers are resolved in the constructor's argument order, cache policy first, so any
    // side effects of their get calls happen in that order.
    return newInstance(userCachePolicyRepositoryProvider.get(), userRemoteDataSourceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<UserCachePolicyRepository> userCachePolicyRepositoryProvider,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider) {
    return new UserRepositoryImpl_Factory(userCachePolicyRepositoryProvider, userRemoteDataSourceProvider);
  }

  public static UserRepositoryImpl newInstance(
      UserCachePolicyRepository userCachePolicyRepository,
      UserRemoteDataSource userRemoteDataSource) {
    return new UserRepositoryImpl(userCachePolicyRepository, userRemoteDataSource);
  }
}
