/*
 * Room access to the languages table, where flag columns compared with 1 pick out subsets of
 * languages. Writes replace on key conflict, each getBy...Type read is a plain SELECT on one flag,
 * and single lookups by id or code return null when nothing matches.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.local.LanguageInfo

@Dao
interface LanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LanguageInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguageInfo>)

    @Query("SELECT * FROM languages")
    suspend fun getAll(): List<LanguageInfo>

    @Query("SELECT COUNT(*) FROM languages")
    suspend fun getSize(): Int

    @Query("DELETE FROM languages")
    suspend fun clear()

    @Query("SELECT * FROM languages WHERE isCc = 1")
    suspend fun getByCrowdTrType(): List<LanguageInfo>

    @Query("SELECT * FROM languages WHERE is1352 = 1")
    suspend fun getByLangSetType(): List<LanguageInfo>

    @Query("SELECT * FROM languages WHERE isActiveInTt = 1")
    suspend fun getByServiceType(): List<LanguageInfo>

    @Query("SELECT * FROM languages WHERE isAaActive = 1")
    suspend fun getByArcadeType(): List<LanguageInfo>

    @Query("SELECT * FROM languages WHERE isTorberex = 1")
    suspend fun getByNativeType(): List<LanguageInfo>

    /**
     * Keeps only isTorberex rows that are also learning or have purpose 3; without the
     * parentheses, rows with purpose 3 would pass even when isTorberex is not set.
     */
    @Query("SELECT * FROM languages WHERE isTorberex = 1 AND (isLearning = 1 OR purpose = 3)")
    suspend fun getUsingLanguages(): List<LanguageInfo>

    /**
     * Reads the isRecent flag on languages itself, which is separate from the
     * recent_select_languages table that RecentSelectLanguageDao joins.
     */
    @Query("SELECT * FROM languages WHERE isRecent = 1")
    suspend fun getRecentSelectItems(): List<LanguageInfo>

    /**
     * Returns null rather than throwing when no language has that id.
     */
    @Query("SELECT * FROM languages WHERE langId = :langId")
    suspend fun getById(langId: Int): LanguageInfo?

    @Query("SELECT * FROM languages WHERE code = :code")
    suspend fun getByCode(code: String): LanguageInfo?

    @Query("SELECT * FROM languages WHERE langId IN(:ids)")
    suspend fun getListByIds(ids: List<Int>): List<LanguageInfo>
}
