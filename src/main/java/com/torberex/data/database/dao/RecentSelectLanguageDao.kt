/*
 * Records language picks in recent_select_languages and reads them back as full LanguageInfo rows
 * by joining on langId, filtered by a functionality type; clear empties only the pick table, so
 * languages stay intact.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.local.LanguageInfo
import com.torberex.data.model.local.RecentSelectLanguage

@Dao
interface RecentSelectLanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recentSelectLanguage: RecentSelectLanguage)

    /**
     * A pick whose langId has no row in languages is dropped by the inner join.
     */
    @Query("SELECT l.* FROM languages l INNER JOIN recent_select_languages r ON l.langId = r.langId WHERE functionality = :type")
    fun getAll(type: Int): List<LanguageInfo>

    @Query("DELETE FROM recent_select_languages")
    suspend fun clear()
}
