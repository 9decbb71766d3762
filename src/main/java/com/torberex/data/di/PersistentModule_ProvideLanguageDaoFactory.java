/*
 * Builds a LanguageDao from the AppDataBase. get() resolves the database provider and passes the
 * result to provideLanguageDao. That method lets PersistentModule.INSTANCE create the DAO and
 * throws NullPointerException if the module returns null.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.LanguageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideLanguageDaoFactory implements Factory<LanguageDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideLanguageDaoFactory(Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public LanguageDao get() {
    // No caching is done here, so two get() calls can yield different DAO objects unless the graph
    // scopes them.
    return provideLanguageDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideLanguageDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideLanguageDaoFactory(dataBaseProvider);
  }

  public static LanguageDao provideLanguageDao(AppDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideLanguageDao(dataBase));
  }
}
