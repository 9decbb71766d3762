/*
 * Supplies a UserAgentInterceptor built from a PreferenceStorage and a LanguageDao. get() resolves
 * both and passes them to NetworkModule.INSTANCE.provideUserAgentInterceptor.
 * NetworkModule_ProvideTorberexOkHttpClientFactory takes an interceptor of this type as one of its
 * inputs.
 */
package com.torberex.data.di;

import com.torberex.data.database.dao.LanguageDao;
import com.torberex.data.di.interceptor.UserAgentInterceptor;
import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public NetworkModule_ProvideUserAgentInterceptorFactory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<LanguageDao> languageDaoProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // PreferenceStorage is resolved before LanguageDao, and both are resolved again on each call.
    return provideUserAgentInterceptor(preferenceStorageProvider.get(), languageDaoProvider.get());
  }

  public static NetworkModule_ProvideUserAgentInterceptorFactory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<LanguageDao> languageDaoProvider) {
    return new NetworkModule_ProvideUserAgentInterceptorFactory(preferenceStorageProvider, languageDaoProvider);
  }

  public static UserAgentInterceptor provideUserAgentInterceptor(
      PreferenceStorage preferenceStorage, LanguageDao languageDao) {
    // A null interceptor from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentInterceptor(preferenceStorage, languageDao));
  }
}
