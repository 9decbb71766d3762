package com.torberex.domain.repository

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity

interface AiPlusRepository {

    suspend fun getDocTypeList(): AiPlusInfoEntity

    /**
     * isStream defaults to false, so callers that omit it request a non-streamed result.
     */
    suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String,
        category: String,
        isStream: Boolean = false
    ): AiPlusResultEntity

    suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity

    suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity
}
