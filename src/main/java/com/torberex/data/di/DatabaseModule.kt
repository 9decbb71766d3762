/*
 * Creates the app's single Room database and exposes its DAOs as injectable singletons. Every DAO
 * provider depends on the database binding, so the first injection of any DAO causes the database
 * to be built. After that, all DAOs share one database instance.
 */
package com.torberex.data.di

import android.content.Context

import androidx.room.Room

import com.torberex.data.database.TorberexDatabase
import com.torberex.data.database.MIGRATION_1_2
import com.torberex.data.database.MIGRATION_2_3
import com.torberex.data.database.dao.AiPlusHistoryDao
import com.torberex.data.database.dao.ConsumableDao
import com.torberex.data.database.dao.LangSetDao
import com.torberex.data.database.dao.LanguageDao
import com.torberex.data.database.dao.RecentSelectLanguageDao
import com.torberex.data.database.dao.TranslateRecentDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object DatabaseModule {

    @Provides
    @Singleton
    fun provideDataBase(@ApplicationContext context: Context): TorberexDatabase {
        // The file name fixes where the data lives on disk, so changing it starts a new empty
        // database instead of upgrading the existing one. Only the 1 to 2 and 2 to 3 migrations
        // are registered. An installed version with no migration path to the current schema
        // version makes Room throw when it first opens the database.
        return Room.databaseBuilder(context, TorberexDatabase::class.java, "torberex.db")
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
            .build()
    }

    @Provides
    @Singleton
    fun provideLangSetDao(dataBase: TorberexDatabase): LangSetDao {
        return dataBase.langSetDao()
    }

    @Provides
    @Singleton
    fun provideLanguageDao(dataBase: TorberexDatabase): LanguageDao {
        return dataBase.languageDao()
    }

    @Provides
    @Singleton
    fun provideTranslateRecentDao(dataBase: TorberexDatabase): TranslateRecentDao {
        return dataBase.translateRecentDao()
    }

    @Provides
    @Singleton
    fun provideRecentSelectLanguageDao(dataBase: TorberexDatabase): RecentSelectLanguageDao {
        return dataBase.recentSelectLanguageDao()
    }

    @Provides
    @Singleton
    fun provideConsumableDao(dataBase: TorberexDatabase): ConsumableDao {
        return dataBase.consumableDao()
    }

    @Provides
    @Singleton
    fun provideAiPlusHistoryDao(dataBase: TorberexDatabase): AiPlusHistoryDao {
        return dataBase.aiPlusHistoryDao()
    }
}
