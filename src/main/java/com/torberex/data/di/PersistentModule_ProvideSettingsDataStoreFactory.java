/*
 * Combines a DataStore<Preferences> and a SharedPreferences into one SettingsDataStore. The
 * factory holds one provider for each. get() resolves both and passes them to the static
 * provideSettingsDataStore, which lets the PersistentModule singleton build the object and rejects
 * a null result. Both inputs must be resolvable in the graph before a SettingsDataStore can be
 * produced.
 */
package com.torberex.data.di;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.torberex.domain.datasource.SettingsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistentModule_ProvideSettingsDataStoreFactory implements Factory<SettingsDataStore> {
  private final Provider<DataStore<Preferences>> settingsDataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PersistentModule_ProvideSettingsDataStoreFactory(
      Provider<DataStore<Preferences>> settingsDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsDataStore get() {
    // Java evaluates arguments left to right, so the DataStore is resolved before
    // SharedPreferences. This matters only if one provider's creation depends on the other's side
    // effects.
    return provideSettingsDataStore(settingsDataStoreProvider.get(), sharedPreferencesProvider.get());
  }

  public static PersistentModule_ProvideSettingsDataStoreFactory create(
      Provider<DataStore<Preferences>> settingsDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PersistentModule_ProvideSettingsDataStoreFactory(settingsDataStoreProvider, sharedPreferencesProvider);
  }

  public static SettingsDataStore provideSettingsDataStore(DataStore<Preferences> settingsDataStore,
      SharedPreferences sharedPreferences) {
    // The argument order here must match the module method's signature, DataStore first and
    // SharedPreferences second. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PersistentModule.INSTANCE.provideSettingsDataStore(settingsDataStore, sharedPreferences));
  }
}
