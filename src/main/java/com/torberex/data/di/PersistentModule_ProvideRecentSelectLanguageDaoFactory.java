/*
 * Provides a RecentSelectLanguageDao. get() asks the AppDataBase provider for the database and
 * passes it to the static provideRecentSelectLanguageDao. That method delegates creation to the
 * PersistentModule singleton and converts a null result into an immediate failure. The static
 * entry point works without the factory object when a database is already available.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.RecentSelectLanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideRecentSelectLanguageDaoFactory implements Factory<RecentSelectLanguageDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideRecentSelectLanguageDaoFactory(
      Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public RecentSelectLanguageDao get() {
    // A fresh provider call is made each time, so this factory holds no state beyond the provider
    // reference.
    return provideRecentSelectLanguageDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideRecentSelectLanguageDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideRecentSelectLanguageDaoFactory(dataBaseProvider);
  }

  public static RecentSelectLanguageDao provideRecentSelectLanguageDao(AppDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideRecentSelectLanguageDao(dataBase));
  }
}
