/*
 * Holds the schema step from database version 1 to 2, which adds the aiplus_history table and a
 * unique index over creation time and language pair.
 */
@file:JvmName("AppDataBaseKt")

package com.torberex.data.local.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Column names, types and NOT NULL flags must match the AiPlusHistory entity exactly, or
        // Room's schema check fails when the database opens.
        database.execSQL(
            """
            CREATE TABLE 'aiplus_history' (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL,`from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `doc_type` TEXT NOT NULL, `create_time` INTEGER NOT NULL)
        """.trimIndent()
        )
        // With this index, a REPLACE insert overwrites any existing row that has the same
        // create_time, from language and to language.
        database.execSQL(
            """
            CREATE UNIQUE INDEX index_aiplus_history_create_time_from_language_id_to_language_id ON aiplus_history(`create_time`, `from_language_id`, `to_language_id`)
        """.trimIndent()
        )
    }
}
