/*
 * Declares the data operations behind AI Plus: listing document types, requesting a result for a
 * language pair, reading settings, availability and history, and storing a history record.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusHistoryEntity
import com.torberex.domain.model.language.LanguagePair
import kotlinx.coroutines.flow.Flow

interface AiPlusRepository {

    suspend fun getDocTypeList(): AiPlusInfoEntity

    suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String?,
        category: String?,
        isStream: Boolean = false
    ): AiPlusResultEntity

    suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity

    suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity

    suspend fun getAiPlusHistory(): List<AiPlusHistoryEntity>

    /**
     * Returns a Flow wrapped in DomainTypeModel, so results for one reqId can arrive as several
     * AiPlusResultEntity emissions.
     */
    suspend fun getAiPlusResultTr(reqId: String, dstLangId: Int): DomainTypeModel<Flow<AiPlusResultEntity>>

    /**
     * Takes the input content, its result, the language pair and the document type together as one
     * history record.
     */
    suspend fun insertWithDeleteOldestItem(
        content: String,
        result: String,
        languagePair: LanguagePair,
        docType: String
    )
}
