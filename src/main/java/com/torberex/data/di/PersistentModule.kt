/*
 * Builds the local storage layer: one Room database whose DAOs are handed out as singletons, plus
 * settings storage. The settings storage pairs a Preferences DataStore kept in the file "settings"
 * with the default SharedPreferences. Every DAO provider takes the database from provideDataBase,
 * so all DAOs come from one database instance. provideSettingsDataStore draws both of its inputs
 * from the two providers below it.
 */
package com.torberex.data.di

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.preference.PreferenceManager
import androidx.room.Room
import com.torberex.data.local.datastore.SettingsDataStoreImpl
import com.torberex.data.local.db.AppDataBase
import com.torberex.data.local.db.MIGRATION_1_2
import com.torberex.data.local.db.dao.AiPlusHistoryDao
import com.torberex.data.local.db.dao.ConsumableDao
import com.torberex.data.local.db.dao.LangSetDao
import com.torberex.data.local.db.dao.LanguageDao
import com.torberex.data.local.db.dao.RecentSelectLanguageDao
import com.torberex.data.local.db.dao.TranslateRecentDao
import com.torberex.domain.datasource.SettingsDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object PersistentModule {
    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): AppDataBase {
        // Room opens the file named by DB_NAME. Registering MIGRATION_1_2 lets an existing version
        // 1 file upgrade to version 2 in place; without a matching migration, Room refuses to open
        // that file.
        return Room.databaseBuilder(
            context, AppDataBase::class.java, AppDataBase.DB_NAME
        ).addMigrations(MIGRATION_1_2).build()
    }

    @Provides
    @Singleton
    fun provideLangSetDao(dataBase: AppDataBase): LangSetDao = dataBase.langSetDao()

    @Provides
    @Singleton
    fun provideLanguageDao(dataBase: AppDataBase): LanguageDao = dataBase.languageDao()

    @Provides
    @Singleton
    fun provideTranslateRecentDao(dataBase: AppDataBase): TranslateRecentDao = dataBase.translateRecentDao()

    @Provides
    @Singleton
    fun provideAiPlusHistoryDao(dataBase: AppDataBase): AiPlusHistoryDao = dataBase.aiPlusHistoryDao()

    @Provides
    @Singleton
    fun provideRecentSelectLanguageDao(dataBase: AppDataBase): RecentSelectLanguageDao =
        dataBase.recentSelectLanguageDao()

    @Provides
    @Singleton
    fun provideConsumableDao(dataBase: AppDataBase): ConsumableDao = dataBase.consumableDao()

    /**
     *  SettingsDataStore (DataStore)
     */
    @Provides
    @Singleton
    fun provideSettingsDataStore(
        settingsDataStore: DataStore<Preferences>, sharedPreferences: SharedPreferences
    ): SettingsDataStore = SettingsDataStoreImpl(settingsDataStore, sharedPreferences)

    /**
     * Singleton scope matters here because DataStore allows only one active instance per file, and
     * a second instance on "settings" would fail when it is used.
     */
    @Provides
    @Singleton
    fun provideSettingDataStore(
        @ApplicationContext context: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(produceFile = {
        context.preferencesDataStoreFile("settings")
    })

    /**
     * Returns the app's default preferences, which SettingsDataStoreImpl receives alongside the
     * DataStore above.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
