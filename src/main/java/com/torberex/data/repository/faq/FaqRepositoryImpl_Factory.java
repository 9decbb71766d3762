/*
 * Supplies FaqRepositoryImpl objects to Dagger: get() pulls a FaqRemoteDataSource from the stored
 * Provider and passes it to newInstance(), which calls the constructor; create() wraps a provider
 * in a new factory.
 */
package com.torberex.data.repository.faq;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FaqRepositoryImpl_Factory implements Factory<FaqRepositoryImpl> {
  private final Provider<FaqRemoteDataSource> faqRemoteDataSourceProvider;

  public FaqRepositoryImpl_Factory(Provider<FaqRemoteDataSource> faqRemoteDataSourceProvider) {
    this.faqRemoteDataSourceProvider = faqRemoteDataSourceProvider;
  }

  @Override
  public FaqRepositoryImpl get() {
    // Each call builds a new repository, so any sharing comes only from how the provider is
    // scoped.
    return newInstance(faqRemoteDataSourceProvider.get());
  }

  public static FaqRepositoryImpl_Factory create(
      Provider<FaqRemoteDataSource> faqRemoteDataSourceProvider) {
    return new FaqRepositoryImpl_Factory(faqRemoteDataSourceProvider);
  }

  public static FaqRepositoryImpl newInstance(FaqRemoteDataSource faqRemoteDataSource) {
    return new FaqRepositoryImpl(faqRemoteDataSource);
  }
}
