package com.torberex.data.repository.aiplus

import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity
import com.torberex.domain.repository.AiPlusRepository

import javax.inject.Inject

/**
 * A plain pass-through with no caching or mapping. Each call goes straight to the remote source,
 * and its failures reach the caller unchanged.
 */
class AiPlusRepositoryImpl @Inject constructor(
    private val remoteDataSource: AiPlusRemoteDataSource
): AiPlusRepository {

    override suspend fun getDocTypeList(): AiPlusInfoEntity {
        return remoteDataSource.getDocTypeList()
    }

    override suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String?,
        category: String?,
        isStream: Boolean
    ): AiPlusResultEntity {
        // srcLangId and dstLangId are both Int, so swapping them would still compile; keep the
        // order.
        return remoteDataSource.getAiPlusResult(srcLangId, dstLangId, input, category, isStream)
    }

    override suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity {
        return remoteDataSource.getAiPlusSettingInfo()
    }

    override suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity {
        return remoteDataSource.getAiplusRequestAvailability()
    }
}
