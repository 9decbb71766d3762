/*
 * Builds a preferences DataStore from an Android Context. get() resolves the Context on every
 * call, and provideSettingDataStore passes it to PersistentModule.INSTANCE and rejects null. The
 * result is a DataStore<Preferences>, the type that
 * PersistentModule_ProvideSettingsDataStoreFactory takes as its first input.
 */
package com.torberex.data.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideSettingDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public PersistentModule_ProvideSettingDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Nothing is remembered between calls, so any single-instance guarantee for the DataStore must
    // come from the module or the graph's scope.
    return provideSettingDataStore(contextProvider.get());
  }

  public static PersistentModule_ProvideSettingDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new PersistentModule_ProvideSettingDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideSettingDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideSettingDataStore(context));
  }
}
