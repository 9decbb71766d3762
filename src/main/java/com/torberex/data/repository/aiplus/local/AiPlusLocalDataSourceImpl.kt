/*
 * Stores AI-plus translation history through AiPlusHistoryDao and turns each row into a domain
 * entity with AiPlusHistoryMapper. An insert first counts the stored rows and, once the limit of
 * 30 is reached, deletes the row with the oldest create time before it writes the new row.
 */
package com.torberex.data.repository.aiplus.local

import com.torberex.data.database.dao.AiPlusHistoryDao
import com.torberex.data.mapper.aiplus.AiPlusHistoryMapper
import com.torberex.data.model.local.AiPlusHistory
import com.torberex.data.repository.aiplus.AiPlusLocalDataSource
import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.language.LanguagePair
import javax.inject.Inject

class AiPlusLocalDataSourceImpl @Inject constructor(
    private val aiPlusHistoryDao: AiPlusHistoryDao,
    private val aiPlusHistoryMapper: AiPlusHistoryMapper
) : AiPlusLocalDataSource {
    override suspend fun getAiPlusHistory(): List<AiPlusHistoryEntity> {
        // If the DAO returns a null list, this gives an empty list, so callers never get null.
        return aiPlusHistoryDao.getAiPlusHistoryList().orEmpty().map {
            aiPlusHistoryMapper.mapDomain(it)
        }
    }

    // 최대 임시저장 수는 30개 까지로 한다.
    override suspend fun insertWithDeleteOldestItem(
        content: String,
        result: String,
        languagePair: LanguagePair,
        docType: String
    ) {
        // A null list from the DAO counts as zero rows.
        val currentCount = aiPlusHistoryDao.getAiPlusHistoryList()?.size ?: 0

        // With 30 rows stored, one oldest row is deleted before the insert. With 29 rows, nothing
        // is deleted and the count rises to 30. Each call deletes at most one row.
        if (currentCount >= AI_PLUS_HISTORY_SIZE) {
            aiPlusHistoryDao.deleteOldestCreateTime()
        }

        // createTime records insert time in epoch milliseconds; language ids come from the pair's
        // from and to.
        val item = AiPlusHistory(
            content = content,
            translateContent = result,
            fromLangId = languagePair.from.id,
            toLangId = languagePair.to.id,
            docType = docType,
            createTime = System.currentTimeMillis()
        )
        aiPlusHistoryDao.insertOrUpdate(item)
    }

    companion object {
        private const val AI_PLUS_HISTORY_SIZE = 30
    }
}
