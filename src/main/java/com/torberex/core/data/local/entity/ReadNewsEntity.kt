package com.torberex.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `read_news`, as AppDatabase_Impl creates and validates it.
 */
@Entity(tableName = "read_news")
data class ReadNewsEntity(
    @PrimaryKey val id: Long,
)
