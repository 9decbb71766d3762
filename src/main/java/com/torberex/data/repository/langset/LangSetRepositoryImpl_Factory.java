/*
 * Supplies LangSetRepositoryImpl objects to Dagger from two providers, one for the local data
 * source and one for the remote one. get() asks both providers on every call and passes the
 * results to newInstance(), which runs the constructor. create() wraps the two providers in a new
 * factory.
 */
package com.torberex.data.repository.langset;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LangSetRepositoryImpl_Factory implements Factory<LangSetRepositoryImpl> {
  private final Provider<LangSetLocalDataSource> langSetLocalDataSourceProvider;

  private final Provider<LangSetRemoteDataSource> langSetRemoteDataSourceProvider;

  public LangSetRepositoryImpl_Factory(Provider<LangSetLocalDataSource> langSetLocalDataSourceProvider,
      Provider<LangSetRemoteDataSource> langSetRemoteDataSourceProvider) {
    this.langSetLocalDataSourceProvider = langSetLocalDataSourceProvider;
    this.langSetRemoteDataSourceProvider = langSetRemoteDataSourceProvider;
  }

  @Override
  public LangSetRepositoryImpl get() {
    // The local provider is queried before the remote one because arguments are evaluated left to
    // right; a failure in the first means the second is never asked.
    return newInstance(langSetLocalDataSourceProvider.get(), langSetRemoteDataSourceProvider.get());
  }

  public static LangSetRepositoryImpl_Factory create(
      Provider<LangSetLocalDataSource> langSetLocalDataSourceProvider,
      Provider<LangSetRemoteDataSource> langSetRemoteDataSourceProvider) {
    return new LangSetRepositoryImpl_Factory(langSetLocalDataSourceProvider, langSetRemoteDataSourceProvider);
  }

  public static LangSetRepositoryImpl newInstance(
      LangSetLocalDataSource langSetLocalDataSource,
      LangSetRemoteDataSource langSetRemoteDataSource) {
    return new LangSetRepositoryImpl(langSetLocalDataSource, langSetRemoteDataSource);
  }
}
