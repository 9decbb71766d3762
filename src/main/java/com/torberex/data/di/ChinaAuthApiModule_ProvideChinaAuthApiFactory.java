/*
 * Supplies ChinaAuthApi to Dagger from a Retrofit instance. get() asks the Retrofit provider for
 * an instance on every call and hands it to the static provideChinaAuthApi. That method delegates
 * to the ChinaAuthApiModule singleton and rejects a null result. Nothing is cached here, so how
 * long the API object lives depends on the graph's own scoping.
 */
package com.torberex.data.di;

import com.torberex.data.remote.ChinaAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChinaAuthApiModule_ProvideChinaAuthApiFactory implements Factory<ChinaAuthApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ChinaAuthApiModule_ProvideChinaAuthApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChinaAuthApi get() {
    return provideChinaAuthApi(retrofitProvider.get());
  }

  public static ChinaAuthApiModule_ProvideChinaAuthApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ChinaAuthApiModule_ProvideChinaAuthApiFactory(retrofitProvider);
  }

  public static ChinaAuthApi provideChinaAuthApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null,
    // because this binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(ChinaAuthApiModule.INSTANCE.provideChinaAuthApi(retrofit));
  }
}
