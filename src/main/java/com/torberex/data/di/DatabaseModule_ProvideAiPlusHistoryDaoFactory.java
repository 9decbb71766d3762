/*
 * Provides the history DAO to dependency injection: each get() takes the database from its
 * provider and asks DatabaseModule for the DAO, failing if that returns null. Unlike a
 * holder-based factory, create builds a new factory object on every call, bound to the given
 * database provider.
 */
package com.torberex.data.di;

import com.torberex.data.database.TorberexDatabase;
import com.torberex.data.database.dao.AiPlusHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAiPlusHistoryDaoFactory implements Factory<AiPlusHistoryDao> {
  private final Provider<TorberexDatabase> dataBaseProvider;

  public DatabaseModule_ProvideAiPlusHistoryDaoFactory(
      Provider<TorberexDatabase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AiPlusHistoryDao get() {
    return provideAiPlusHistoryDao(dataBaseProvider.get());
  }

  public static DatabaseModule_ProvideAiPlusHistoryDaoFactory create(
      Provider<TorberexDatabase> dataBaseProvider) {
    return new DatabaseModule_ProvideAiPlusHistoryDaoFactory(dataBaseProvider);
  }

  public static AiPlusHistoryDao provideAiPlusHistoryDao(TorberexDatabase dataBase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAiPlusHistoryDao(dataBase));
  }
}
