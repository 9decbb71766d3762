/*
 * Hilt bindings for app-wide key-value storage: one Preferences DataStore backed by the settings
 * file, plus the default SharedPreferences. Both wrappers receive that same DataStore instance, so
 * their reads and writes meet in one file.
 */
package com.torberex.data.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.preference.PreferenceManager
import com.torberex.data.local.datastore.PreferenceStorageImpl
import com.torberex.data.local.datastore.SettingsDataStoreImpl
import com.torberex.domain.datasource.SettingsDataStore
import com.torberex.domain.preference.PreferenceStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * One DataStore per file and process: it must stay a singleton.
     */
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = {
            context.preferencesDataStoreFile("settings")
        })

    /**
     * Wraps the single DataStore from provideDataStore.
     */
    @Provides
    @Singleton
    fun providePreferenceStorage(dataStore: DataStore<Preferences>): PreferenceStorage =
        PreferenceStorageImpl(dataStore)

    /**
     * Takes the shared DataStore and the SharedPreferences from provideSharedPreferences below.
     */
    @Provides
    @Singleton
    fun provideSettingsDataStore(
        settingsDataStore: DataStore<Preferences>, sharedPreferences: SharedPreferences
    ): SettingsDataStore = SettingsDataStoreImpl(settingsDataStore, sharedPreferences)

    /**
     * The application context's default SharedPreferences file, the same one that
     * androidx.preference screens write to.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
