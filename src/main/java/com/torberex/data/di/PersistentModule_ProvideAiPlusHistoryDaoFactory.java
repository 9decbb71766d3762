/*
 * Produces an AiPlusHistoryDao from the AppDataBase. get() fetches the database through its
 * provider and passes it to provideAiPlusHistoryDao. That method asks the PersistentModule
 * singleton for the DAO and fails fast on null.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.AiPlusHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideAiPlusHistoryDaoFactory implements Factory<AiPlusHistoryDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideAiPlusHistoryDaoFactory(
      Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AiPlusHistoryDao get() {
    // The provider is queried on every call, so whether each DAO shares one database depends on
    // how AppDataBase itself is scoped.
    return provideAiPlusHistoryDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideAiPlusHistoryDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideAiPlusHistoryDaoFactory(dataBaseProvider);
  }

  public static AiPlusHistoryDao provideAiPlusHistoryDao(AppDataBase dataBase) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideAiPlusHistoryDao(dataBase));
  }
}
