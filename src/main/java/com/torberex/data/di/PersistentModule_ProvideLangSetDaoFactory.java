/*
 * Hands out a LangSetDao. get() pulls the AppDataBase from its provider, and provideLangSetDao
 * asks the PersistentModule singleton for the DAO built from that database. A null from the module
 * is rejected.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.LangSetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideLangSetDaoFactory implements Factory<LangSetDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideLangSetDaoFactory(Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public LangSetDao get() {
    // The database is looked up again on each get(), so this factory keeps no instance of its own.
    return provideLangSetDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideLangSetDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideLangSetDaoFactory(dataBaseProvider);
  }

  public static LangSetDao provideLangSetDao(AppDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideLangSetDao(dataBase));
  }
}
