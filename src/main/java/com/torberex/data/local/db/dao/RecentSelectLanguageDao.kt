/*
 * Records language picks in recent_select_language and reads back, as full n_lang rows, the three
 * most recent picks of one service type.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.entity.LanguageInfoEntity
import com.torberex.data.model.entity.RecentSelectLanguageEntity

@Dao
interface RecentSelectLanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recentSelectLanguage: RecentSelectLanguageEntity)

    @Query("DELETE FROM recent_select_language")
    suspend fun clear()

    /**
     * This is not a suspend function, so it blocks the calling thread. The database builder does
     * not allow main-thread queries, so calling it on the main thread throws.
     */
    @Query("SELECT * FROM n_lang as TB1 INNER JOIN recent_select_language as TB2 where TB1.id = TB2.lang_id and TB2.service_val=:type ORDER BY TB2.create_time DESC LIMIT 3")
    fun getAll(type: Int): List<LanguageInfoEntity>
}
