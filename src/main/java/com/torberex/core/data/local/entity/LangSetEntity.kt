package com.torberex.core.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of `langset`, as LangSetDataBase_Impl creates and validates it.
 */
@Entity(tableName = "langset")
data class LangSetEntity(
    @PrimaryKey val key: String,
    val value: String,
)
