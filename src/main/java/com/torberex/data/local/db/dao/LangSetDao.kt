/*
 * Reads and rewrites the lang_set table. Because REPLACE overwrites rows with matching keys,
 * inserting the same list twice keeps one copy of each row. getSize returns 0 when the table is
 * empty.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.entity.LangSetEntity

@Dao
interface LangSetDao {
    @Query("SELECT * FROM lang_set")
    suspend fun getAll(): List<LangSetEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LangSetEntity)

    @Query("DELETE FROM lang_set")
    suspend fun clear()

    @Query("SELECT COUNT(*) FROM lang_set")
    suspend fun getSize(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LangSetEntity>)
}
