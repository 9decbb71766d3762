/*
 * Supplies LanguageListRepositoryImpl objects to Dagger from three providers: the remote language
 * list data source, the local one and the PreferenceStorage. get() queries each provider once per
 * call and passes the three results to newInstance(), the one place in this factory that runs the
 * constructor. create() only stores the providers in a new factory, so no dependency is fetched
 * until get() runs.
 */
package com.torberex.data.repository.language;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LanguageListRepositoryImpl_Factory implements Factory<LanguageListRepositoryImpl> {
  private final Provider<LanguageListRemoteDataSource> languageListRemoteDataSourceProvider;

  private final Provider<LanguageListLocalDataSource> languageListLocalDataSourceProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public LanguageListRepositoryImpl_Factory(
      Provider<LanguageListRemoteDataSource> languageListRemoteDataSourceProvider,
      Provider<LanguageListLocalDataSource> languageListLocalDataSourceProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.languageListRemoteDataSourceProvider = languageListRemoteDataSourceProvider;
    this.languageListLocalDataSourceProvider = languageListLocalDataSourceProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public LanguageListRepositoryImpl get() {
    // Providers are asked left to right, remote, local, then preferences; an exception from one
    // stops the rest and no repository is returned.
    return newInstance(languageListRemoteDataSourceProvider.get(), languageListLocalDataSourceProvider.get(), preferenceStorageProvider.get());
  }

  public static LanguageListRepositoryImpl_Factory create(
      Provider<LanguageListRemoteDataSource> languageListRemoteDataSourceProvider,
      Provider<LanguageListLocalDataSource> languageListLocalDataSourceProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new LanguageListRepositoryImpl_Factory(languageListRemoteDataSourceProvider, languageListLocalDataSourceProvider, preferenceStorageProvider);
  }

  /**
   * Argument order follows the constructor: remote source first, then local source, then
   * preferences.
   */
  public static LanguageListRepositoryImpl newInstance(
      LanguageListRemoteDataSource languageListRemoteDataSource,
      LanguageListLocalDataSource languageListLocalDataSource,
      PreferenceStorage preferenceStorage) {
    return new LanguageListRepositoryImpl(languageListRemoteDataSource, languageListLocalDataSource, preferenceStorage);
  }
}
