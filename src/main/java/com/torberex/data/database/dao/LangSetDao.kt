/*
 * Room access to the lang_set table as a whole: rows are written one at a time or in bulk,
 * replacing on key conflict, then read, counted or wiped together.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.local.LangSetEntity

@Dao
interface LangSetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LangSetEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LangSetEntity>)

    @Query("SELECT * FROM lang_set")
    suspend fun getAll(): List<LangSetEntity>

    /**
     * Gives 0 when the table is empty, for example right after clear.
     */
    @Query("SELECT COUNT(*) FROM lang_set")
    suspend fun getSize(): Int

    @Query("DELETE FROM lang_set")
    suspend fun clear()
}
