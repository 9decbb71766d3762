/*
 * Declares the Room database, which holds one table per listed entity at schema version 2 and
 * exposes six DAO accessors for the DI module to hand out.
 */
package com.torberex.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torberex.data.local.db.dao.AiPlusHistoryDao
import com.torberex.data.local.db.dao.ConsumableDao
import com.torberex.data.local.db.dao.LangSetDao
import com.torberex.data.local.db.dao.LanguageDao
import com.torberex.data.local.db.dao.RecentSelectLanguageDao
import com.torberex.data.local.db.dao.TranslateRecentDao
import com.torberex.data.model.entity.AiPlusHistory
import com.torberex.data.model.entity.ConsumableEntity
import com.torberex.data.model.entity.LangSetEntity
import com.torberex.data.model.entity.LanguageInfoEntity
import com.torberex.data.model.entity.RecentSelectLanguageEntity
import com.torberex.data.model.entity.TranslateRecentEntity

/**
 * Raising version requires a new Migration registered in the builder. Changing these entities
 * without one makes Room reject an existing database file.
 */
@Database(
    entities = [
        LangSetEntity::class,
        LanguageInfoEntity::class,
        TranslateRecentEntity::class,
        AiPlusHistory::class,
        RecentSelectLanguageEntity::class,
        ConsumableEntity::class
    ], version = 2
)
abstract class AppDataBase : RoomDatabase() {
    abstract fun langSetDao(): LangSetDao
    abstract fun languageDao(): LanguageDao
    abstract fun translateRecentDao(): TranslateRecentDao
    abstract fun aiPlusHistoryDao(): AiPlusHistoryDao
    abstract fun recentSelectLanguageDao(): RecentSelectLanguageDao
    abstract fun consumableDao(): ConsumableDao

    companion object {
        /**
         * File name passed to Room.databaseBuilder; changing it makes the app open a new, empty
         * database instead of the existing one.
         */
        const val DB_NAME = "torberex.db"
    }
}
