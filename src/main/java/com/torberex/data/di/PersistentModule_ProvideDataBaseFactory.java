/*
 * Creates the AppDataBase from an Android Context. get() resolves the Context, then
 * provideDataBase delegates to PersistentModule and throws if null comes back. Each DAO factory in
 * this package calls its Provider<AppDataBase> before reaching PersistentModule, so the database
 * has to resolve first.
 */
package com.torberex.data.di;

import android.content.Context;

import com.torberex.data.local.db.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideDataBaseFactory implements Factory<AppDataBase> {
  private final Provider<Context> contextProvider;

  public PersistentModule_ProvideDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDataBase get() {
    return provideDataBase(contextProvider.get());
  }

  public static PersistentModule_ProvideDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new PersistentModule_ProvideDataBaseFactory(contextProvider);
  }

  public static AppDataBase provideDataBase(Context context) {
    // A null database is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideDataBase(context));
  }
}
