/*
 * Sets out how AI-plus history is stored locally: it reads every saved entry as a domain entity
 * and inserts a new entry, removing the oldest one.
 */
package com.torberex.data.repository.aiplus

import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.language.LanguagePair

interface AiPlusLocalDataSource {
    suspend fun getAiPlusHistory(): List<AiPlusHistoryEntity>
    suspend fun insertWithDeleteOldestItem(
        content: String,
        result: String,
        languagePair: LanguagePair,
        docType: String
    )
}
