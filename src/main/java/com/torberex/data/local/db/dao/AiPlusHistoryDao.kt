/*
 * Stores aiplus_history rows. insertOrUpdate looks up an entry by its content, translation,
 * languages and doc type, then either refreshes that entry's create time or inserts a new row.
 * Reads return the ten newest rows, and pruning removes the oldest.
 */
package com.torberex.data.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torberex.data.model.entity.AiPlusHistory

@Dao
interface AiPlusHistoryDao {
    /**
     * REPLACE also applies to the unique index on create_time and languages. For example, a new
     * row with the same timestamp and language pair as a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(aiPlusHistory: AiPlusHistory)

    // Refreshes the create time of an identical entry, otherwise inserts a new one
    suspend fun insertOrUpdate(aiPlusHistory: AiPlusHistory) {
        // SQLite LIKE without wildcards works as an ASCII case-insensitive equality check, and any
        // % or _ inside the text acts as a wildcard.
        getItemByContent(
            aiPlusHistory.content,
            aiPlusHistory.translateContent,
            aiPlusHistory.fromLangId,
            aiPlusHistory.toLangId,
            aiPlusHistory.docType
        )?.let {
            updateAiPlusHistory(it.id, aiPlusHistory.createTime)
        } ?: insert(aiPlusHistory)
    }

    @Query("SELECT * FROM aiplus_history WHERE `content` LIKE :content AND `translate_content` LIKE :translateContent AND `from_language_id` = :fromLangId AND `to_language_id` = :toLangId AND `doc_type` = :docType LIMIT 1")
    suspend fun getItemByContent(
        content: String,
        translateContent: String,
        fromLangId: Int,
        toLangId: Int,
        docType: String
    ): AiPlusHistory?

    @Query("SELECT * FROM aiplus_history ORDER BY `create_time` DESC LIMIT 10")
    suspend fun getAiPlusHistoryList(): List<AiPlusHistory>

    @Query("UPDATE aiplus_history SET `create_time` = :createTime WHERE `id` = :id")
    suspend fun updateAiPlusHistory(id: Long, createTime: Long)

    /**
     * Removes every row that shares the smallest create_time, which can be several rows with
     * different language pairs. On an empty table MIN is NULL, so nothing is deleted.
     */
    @Query("DELETE FROM aiplus_history WHERE create_time = (SELECT MIN(create_time) FROM aiplus_history)")
    suspend fun deleteOldestCreateTime()
}
