/*
 * Yields a ConsumableDao. get() resolves the AppDataBase provider, then the static
 * provideConsumableDao asks PersistentModule.INSTANCE for the DAO and rejects null. The static
 * method can also be called directly with a database already in hand.
 */
package com.torberex.data.di;

import com.torberex.data.local.db.AppDataBase;
import com.torberex.data.local.db.dao.ConsumableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideConsumableDaoFactory implements Factory<ConsumableDao> {
  private final Provider<AppDataBase> dataBaseProvider;

  public PersistentModule_ProvideConsumableDaoFactory(
      Provider<AppDataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ConsumableDao get() {
    return provideConsumableDao(dataBaseProvider.get());
  }

  public static PersistentModule_ProvideConsumableDaoFactory create(
      Provider<AppDataBase> dataBaseProvider) {
    return new PersistentModule_ProvideConsumableDaoFactory(dataBaseProvider);
  }

  public static ConsumableDao provideConsumableDao(AppDataBase dataBase) {
    // A null from the module raises NullPointerException here rather than letting a null DAO reach
    // the caller.
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideConsumableDao(dataBase));
  }
}
