/*
 * Supplies a TranslateRecentDao. get() obtains the AppDataBase through its provider, then
 * provideTranslateRecentDao asks PersistentModule.INSTANCE for the DAO tied to that database. A
 * null return is refused.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.TranslateRecentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideTranslateRecentDaoFactory implements Factory<TranslateRecentDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideTranslateRecentDaoFactory(
      Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public TranslateRecentDao get() {
    // The provider is consulted on every call, so whether DAOs share one database depends on how
    // AppDataBase is scoped.
    return provideTranslateRecentDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideTranslateRecentDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideTranslateRecentDaoFactory(dataBaseProvider);
  }

  public static TranslateRecentDao provideTranslateRecentDao(AppDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideTranslateRecentDao(dataBase));
  }
}
