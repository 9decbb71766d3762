/*
 * Maps one translation history row for Room: the source text, its translation, the language pair,
 * a favorite flag and the creation time.
 */
package com.torberex.core.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of `translate_history`, as AppDatabase_Impl creates and validates it.
 */
@Entity(
    tableName = "translate_history",
    indices = [
        Index(value = ["favorite", "create_time"]),
        Index(value = ["content", "from_language_id", "to_language_id"], unique = true),
    ]
)
/**
 * The unique index permits only one row per text and language pair. The id of 0 lets Room assign
 * one on insert.
 */
data class TranslateHistory(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val key: String? = null,
    val content: String,
    @ColumnInfo(name = "translate_content") val translateContent: String,
    val favorite: Boolean? = null,
    @ColumnInfo(name = "from_language_id") val fromLanguageId: Int,
    @ColumnInfo(name = "to_language_id") val toLanguageId: Int,
    @ColumnInfo(name = "create_time") val createTime: Long,
)
