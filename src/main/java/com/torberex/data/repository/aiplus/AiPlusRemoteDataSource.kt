/*
 * Declares the AiPlus remote operations: the document-type list, a result for a language pair and
 * input, a streamed translation of an earlier request, settings, and whether a request may be made
 * now.
 */
package com.torberex.data.repository.aiplus

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import kotlinx.coroutines.flow.Flow

interface AiPlusRemoteDataSource {
    suspend fun getDocTypeList(): AiPlusInfoEntity

    suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String?,
        category: String?,
        isStream: Boolean
    ): AiPlusResultEntity

    /**
     * reqId refers to an earlier request, and results arrive as a Flow rather than as a single
     * value.
     */
    suspend fun getAiPlusResultTr(reqId: String, dstLangId: Int): Flow<AiPlusResultEntity>

    suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity

    suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity
}
