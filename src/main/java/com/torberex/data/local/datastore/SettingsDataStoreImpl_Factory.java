/*
 * Builds SettingsDataStoreImpl for dependency injection from two providers, a Preferences
 * DataStore and SharedPreferences. get() resolves both providers and passes the values to
 * newInstance, the single place that calls the constructor. create only wraps the two providers in
 * a factory.
 */
package com.torberex.data.local.datastore;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDataStoreImpl_Factory implements Factory<SettingsDataStoreImpl> {
  private final Provider<DataStore<Preferences>> settingsDataStoreProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsDataStoreImpl_Factory(
      Provider<DataStore<Preferences>> settingsDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.settingsDataStoreProvider = settingsDataStoreProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SettingsDataStoreImpl get() {
    // Both providers are asked again on every get() call, so whether callers share one DataStore
    // or SharedPreferences depends on how those providers are scoped.
    return newInstance(settingsDataStoreProvider.get(), sharedPreferencesProvider.get());
  }

  public static SettingsDataStoreImpl_Factory create(
      Provider<DataStore<Preferences>> settingsDataStoreProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsDataStoreImpl_Factory(settingsDataStoreProvider, sharedPreferencesProvider);
  }

  public static SettingsDataStoreImpl newInstance(DataStore<Preferences> settingsDataStore,
      SharedPreferences sharedPreferences) {
    return new SettingsDataStoreImpl(settingsDataStore, sharedPreferences);
  }
}
