/*
 * Declares the Room database for languages and recently used languages at version 2. It supplies
 * the migration that adds the recent_language table to a version 1 database.
 */
package com.torberex.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torberex.core.data.local.entity.LanguageEntity
import com.torberex.core.data.local.entity.RecentLanguageEntity
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torberex.core.data.local.dao.LanguageDao
import com.torberex.core.data.local.dao.LanguageDao2

@Database(
    entities = [LanguageEntity::class, RecentLanguageEntity::class],
    version = 2,
    exportSchema = false
)
abstract class LanguageDataBase : RoomDatabase() {
    abstract val languageDao: LanguageDao2
    abstract val recentLanguageDao: LanguageDao

    companion object {
        /**
         * Exposes only the 1→2 step, for registration when the database is built.
         */
        val languageMigration
            get() = MIGRATION_1_2

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // With AUTOINCREMENT, seq values are not reused after deletes. The columns and
                // types must match RecentLanguageEntity, or Room's post-migration check fails.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `recent_language` " +
                            "(`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                            "`lang_id` INTEGER NOT NULL, " +
                            "`type` INTEGER NOT NULL, " +
                            "`timestamp` INTEGER NOT NULL)"
                )
                // The unique index allows one row per lang_id and type pair, so a second insert of
                // the same pair conflicts. Its name follows Room's default index_<table>_<columns>
                // pattern.
                database.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_language_lang_id_type` " +
                            "ON `recent_language` (`lang_id`, `type`)"
                )
            }
        }
    }
}
