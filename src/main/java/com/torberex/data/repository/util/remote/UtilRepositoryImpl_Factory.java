/*
 * Builds UtilRepositoryImpl objects from a single provider of the util remote data source. create
 * wraps the provider, get resolves it and passes it to newInstance, and newInstance calls the
 * constructor.
 */
package com.torberex.data.repository.util.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilRepositoryImpl_Factory implements Factory<UtilRepositoryImpl> {
  private final Provider<UtilRemoteDataSource> utilRemoteDataSourceProvider;

  public UtilRepositoryImpl_Factory(Provider<UtilRemoteDataSource> utilRemoteDataSourceProvider) {
    this.utilRemoteDataSourceProvider = utilRemoteDataSourceProvider;
  }

  @Override
  public UtilRepositoryImpl get() {
    // The provider is resolved on every call, so each repository gets whatever data source the
    // provider returns at that moment.
    return newInstance(utilRemoteDataSourceProvider.get());
  }

  public static UtilRepositoryImpl_Factory create(
      Provider<UtilRemoteDataSource> utilRemoteDataSourceProvider) {
    return new UtilRepositoryImpl_Factory(utilRemoteDataSourceProvider);
  }

  public static UtilRepositoryImpl newInstance(UtilRemoteDataSource utilRemoteDataSource) {
    return new UtilRepositoryImpl(utilRemoteDataSource);
  }
}
