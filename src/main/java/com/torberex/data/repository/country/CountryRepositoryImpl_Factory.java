/*
 * Supplies CountryRepositoryImpl objects to Dagger: get() asks the stored Provider for a
 * CountryRemoteDataSource and hands it to newInstance(), which runs the constructor, while
 * create() only wraps a provider in a new factory.
 */
package com.torberex.data.repository.country;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CountryRepositoryImpl_Factory implements Factory<CountryRepositoryImpl> {
  private final Provider<CountryRemoteDataSource> countryRemoteDataSourceProvider;

  public CountryRepositoryImpl_Factory(
      Provider<CountryRemoteDataSource> countryRemoteDataSourceProvider) {
    this.countryRemoteDataSourceProvider = countryRemoteDataSourceProvider;
  }

  @Override
  public CountryRepositoryImpl get() {
    // Nothing is cached here, so every get() call asks the provider again and returns a distinct
    // repository object.
    return newInstance(countryRemoteDataSourceProvider.get());
  }

  public static CountryRepositoryImpl_Factory create(
      Provider<CountryRemoteDataSource> countryRemoteDataSourceProvider) {
    return new CountryRepositoryImpl_Factory(countryRemoteDataSourceProvider);
  }

  public static CountryRepositoryImpl newInstance(
      CountryRemoteDataSource countryRemoteDataSource) {
    return new CountryRepositoryImpl(countryRemoteDataSource);
  }
}
