/*
 * Supplies FaqRemoteDataSourceImpl objects to Dagger by handing the FaqApi from the stored
 * Provider to newInstance(), which calls the constructor; create() wraps a provider in a new
 * factory.
 */
package com.torberex.data.repository.faq.remote;

import com.torberex.data.service.FaqApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FaqRemoteDataSourceImpl_Factory implements Factory<FaqRemoteDataSourceImpl> {
  private final Provider<FaqApi> faqAPIProvider;

  public FaqRemoteDataSourceImpl_Factory(Provider<FaqApi> faqAPIProvider) {
    this.faqAPIProvider = faqAPIProvider;
  }

  @Override
  public FaqRemoteDataSourceImpl get() {
    return newInstance(faqAPIProvider.get());
  }

  public static FaqRemoteDataSourceImpl_Factory create(Provider<FaqApi> faqAPIProvider) {
    return new FaqRemoteDataSourceImpl_Factory(faqAPIProvider);
  }

  /**
   * Lets callers that already hold a FaqApi build the data source without going through a
   * provider.
   */
  public static FaqRemoteDataSourceImpl newInstance(FaqApi faqAPI) {
    return new FaqRemoteDataSourceImpl(faqAPI);
  }
}
