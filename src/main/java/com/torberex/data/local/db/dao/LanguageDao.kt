/*
 * Queries the n_lang language table in three ways: by flag columns, by id or code, and by joins
 * with the tables that record recent and current language choices. Each getBy...Type method keeps
 * only the rows whose matching column equals 1.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.entity.LanguageInfoEntity

@Dao
interface LanguageDao {
    @Query("SELECT * FROM n_lang")
    suspend fun getAll(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE user_native = 1")
    suspend fun getByNativeType(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE service_val = 1")
    suspend fun getByServiceType(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE arcade_val = 1")
    suspend fun getByArcadeType(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE langset_val = 1")
    suspend fun getByLangSetType(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE crowdtr_val = 1")
    suspend fun getByCrowdTrType(): List<LanguageInfoEntity>

    /**
     * Joins each recent_select_language row to its language and keeps the three newest by the join
     * table's create_time. Unlike RecentSelectLanguageDao.getAll, it applies no service_val
     * filter.
     */
    @Query(
        value =
        "SELECT * FROM n_lang as TB1 " +
            "INNER JOIN recent_select_language as TB2 " +
            "where TB1.id = TB2.lang_id " +
            "ORDER BY TB2.create_time DESC LIMIT 3"
    )
    suspend fun getRecentSelectItems(): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE id = :langId")
    suspend fun getById(langId: Int): LanguageInfoEntity

    /**
     * Room expands the list into one bind parameter per id. Ids with no row are skipped, an empty
     * list gives an empty result, and the result order is not tied to the order of ids.
     */
    @Query("SELECT * FROM n_lang WHERE id in (:ids)")
    suspend fun getListByIds(ids: List<Int>): List<LanguageInfoEntity>

    @Query("SELECT * FROM n_lang WHERE code = :code")
    suspend fun getByCode(code: String): LanguageInfoEntity

    /**
     * REPLACE deletes any row with the same primary key and inserts this one in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: LanguageInfoEntity)

    @Query("SELECT COUNT(*) FROM n_lang")
    suspend fun getSize(): Int

    @Query("DELETE FROM n_lang")
    suspend fun clear()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguageInfoEntity>)

    /**
     * Because of LIMIT 1, the list holds at most one language: the one whose using_language row
     * has the latest create_time.
     */
    @Query(
        value =
        "SELECT * FROM n_lang as TB1 " +
            "INNER JOIN using_language as TB2 " +
            "where TB1.id = TB2.lang_id " +
            "ORDER BY TB2.create_time DESC LIMIT 1"
    )
    suspend fun getUsingLanguages(): List<LanguageInfoEntity>
}
