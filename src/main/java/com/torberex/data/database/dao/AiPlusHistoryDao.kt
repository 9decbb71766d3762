/*
 * Reads and writes translation history rows in the ai_pro_history table. insertOrUpdate looks for
 * a row matching the content, the translation, both language ids and the doc type. If it finds
 * one, only that row's create_time is refreshed; otherwise a new row is inserted. The list query
 * returns at most 500 rows, oldest first.
 */
package com.torberex.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torberex.data.model.local.AiPlusHistory

@Dao
interface AiPlusHistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(aiPlusHistory: AiPlusHistory)

    @Transaction
    suspend fun insertOrUpdate(aiPlusHistory: AiPlusHistory) {
        getItemByContent(
            content = aiPlusHistory.content,
            translateContent = aiPlusHistory.translateContent,
            fromLangId = aiPlusHistory.fromLangId,
            toLangId = aiPlusHistory.toLangId,
            docType = aiPlusHistory.docType
        )?.let {
            // updateAiPlusHistory returns Unit, which is never null, so the elvis branch runs only
            // when no matching row was found.
            updateAiPlusHistory(id = it.id, createTime = aiPlusHistory.createTime)
        } ?: insert(aiPlusHistory)
    }

    @Query("UPDATE ai_pro_history SET create_time = :createTime WHERE id = :id")
    suspend fun updateAiPlusHistory(id: Long, createTime: Long)

    @Query("SELECT * FROM ai_pro_history WHERE (content = :content AND translate_content = :translateContent) AND (from_lang_id = :fromLangId AND to_lang_id = :toLangId) AND doc_type = :docType LIMIT 1")
    suspend fun getItemByContent(content: String, translateContent: String, fromLangId: Int, toLangId: Int, docType: String): AiPlusHistory?

    @Query("SELECT * FROM ai_pro_history ORDER BY create_time ASC LIMIT 500")
    suspend fun getAiPlusHistoryList(): List<AiPlusHistory>

    @Transaction
    @Query("DELETE FROM ai_pro_history WHERE create_time IN (SELECT create_time FROM ai_pro_history ORDER BY create_time ASC LIMIT 1)")
    suspend fun deleteOldestCreateTime()
}
