/*
 * Declares the Room database at version 3, holding translation history, unconsumed items and read
 * news, with one DAO for each. It also supplies the migration that brings a version 2 database up
 * to 3.
 */
package com.torberex.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torberex.core.data.local.entity.ReadNewsEntity
import com.torberex.core.data.local.entity.TranslateHistory
import com.torberex.core.data.local.entity.UnconsumedItem
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torberex.core.data.local.dao.ContentDao
import com.torberex.core.data.local.dao.MediaDao
import com.torberex.core.data.local.dao.ReadNewsDao

@Database(
    entities = [TranslateHistory::class, UnconsumedItem::class, ReadNewsEntity::class],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val contentDao: ContentDao
    abstract val mediaDao: MediaDao
    abstract val readNewsDao: ReadNewsDao

    companion object {
        /**
         * Exposes only the 2→3 step, for registration when the database is built.
         */
        val appMigration
            get() = MIGRATION_2_3

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The created table must match what Room expects for ReadNewsEntity, or Room's
                // check after migrating fails. IF NOT EXISTS keeps a repeated run harmless.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `read_news` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
            }
        }
    }
}
