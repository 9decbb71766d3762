/*
 * Supplies the system language id as an Integer. get() resolves a PreferenceStorage and a
 * LanguageDao and passes them to SystemModule.INSTANCE.provideSystemLanguageId.
 */
package com.torberex.data.di;

import com.torberex.data.database.dao.LanguageDao;
import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemModule_ProvideSystemLanguageIdFactory implements Factory<Integer> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LanguageDao> languageDaoProvider;

  public SystemModule_ProvideSystemLanguageIdFactory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<LanguageDao> languageDaoProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.languageDaoProvider = languageDaoProvider;
  }

  @Override
  public Integer get() {
    // The static method returns a primitive int, which is boxed here to fit Factory<Integer>. For
    // example, a result of 3 becomes Integer 3, and get() never returns null. The value is
    // computed again on each call.
    return provideSystemLanguageId(preferenceStorageProvider.get(), languageDaoProvider.get());
  }

  public static SystemModule_ProvideSystemLanguageIdFactory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<LanguageDao> languageDaoProvider) {
    return new SystemModule_ProvideSystemLanguageIdFactory(preferenceStorageProvider, languageDaoProvider);
  }

  public static int provideSystemLanguageId(PreferenceStorage preferenceStorage,
      LanguageDao languageDao) {
    // No checkNotNullFromProvides is needed here because an int cannot be null.
    return SystemModule.INSTANCE.provideSystemLanguageId(preferenceStorage, languageDao);
  }
}
