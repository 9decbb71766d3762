package com.torberex.core.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `recent_language`, as LanguageDataBase_Impl creates and validates it.
 */
@Entity(tableName = "recent_language")
data class RecentLanguageEntity(
    @PrimaryKey(autoGenerate = true) val seq: Long = 0,
    @ColumnInfo(name = "lang_id") val langId: Int,
    val type: Int,
    val timestamp: Long,
)
