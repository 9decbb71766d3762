/*
 * Declares a separate Room database at version 3 with a single LangSetEntity table, reached
 * through langSetDao; it defines no migrations.
 */
package com.torberex.core.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torberex.core.data.local.entity.LangSetEntity
import com.torberex.core.data.local.dao.LangSetDao

@Database(
    entities = [LangSetEntity::class],
    version = 3,
    exportSchema = false
)
abstract class LangSetDataBase : RoomDatabase() {
    abstract val langSetDao: LangSetDao

    companion object
}
