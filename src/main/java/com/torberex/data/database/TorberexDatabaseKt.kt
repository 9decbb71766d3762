/*
 * Holds the Room migrations that take older files to version 3: 1→2 creates aiplus_history and its
 * unique index, and 2→3 issues the same schema guarded by IF NOT EXISTS. A version-1 file runs
 * both in order. JvmName fixes the Java-facing class name as TorberexDatabaseKt.
 */
@file:JvmName("TorberexDatabaseKt")

package com.torberex.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Room validates the migrated schema against the AiPlusHistory entity, so these column
        // names, types and NOT NULL flags must match it exactly.
        db.execSQL(
            "CREATE TABLE 'aiplus_history' " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`content` TEXT NOT NULL, " +
                    "`translate_content` TEXT NOT NULL," +
                    "`from_language_id` INTEGER NOT NULL, " +
                    "`to_language_id` INTEGER NOT NULL, " +
                    "`doc_type` TEXT NOT NULL, " +
                    "`create_time` INTEGER NOT NULL)"
        )

        // Two rows sharing create_time 1000, from_language_id 1 and to_language_id 2 violate this
        // index; the DAO's conflict strategy decides what happens.
        db.execSQL(
            "CREATE UNIQUE INDEX " +
                    "index_aiplus_history_create_time_from_language_id_to_language_id " +
                    "ON aiplus_history(`create_time`, `from_language_id`, `to_language_id`)"
        )
    }
}

val MIGRATION_2_3 = object : Migration(2,3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Version 3 still declares aiplus_history as version 2 made it, so its rows stay; IF NOT
        // EXISTS only makes the table and its index where they are absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aiplus_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `doc_type` TEXT NOT NULL, `create_time` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aiplus_history_create_time_from_language_id_to_language_id` ON `aiplus_history` (`create_time`, `from_language_id`, `to_language_id`)")
    }
}
