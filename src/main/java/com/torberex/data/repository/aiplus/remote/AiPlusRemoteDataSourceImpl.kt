package com.torberex.data.repository.aiplus.remote

import com.torberex.data.model.remote.aiplus.toDomain
import com.torberex.data.model.remote.payload.AiPlusRequestPayload
import com.torberex.data.repository.aiplus.AiPlusRemoteDataSource
import com.torberex.data.service.AiPlusApi
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity

import javax.inject.Inject

class AiPlusRemoteDataSourceImpl @Inject constructor(private val aiPlusApi: AiPlusApi) :
    AiPlusRemoteDataSource {

    override suspend fun getDocTypeList(): AiPlusInfoEntity {
        return aiPlusApi.getAiPlusInfo().toDomain()
    }

    override suspend fun getAiPlusResult(
        srcLangId: Int,
        dstLangId: Int,
        input: String?,
        category: String?,
        isStream: Boolean
    ): AiPlusResultEntity {
        // isStream goes out in the form toYorN returns, not as a Boolean. Input and category enter
        // the payload unchanged, nulls included.
        return aiPlusApi.getAiPlusResult(
            AiPlusRequestPayload(
                srcLangId = srcLangId,
                dstLangId = dstLangId,
                input = input,
                category = category,
                isStream = isStream.toYorN()
            )
        ).toDomain()
    }

    override suspend fun getAiPlusSettingInfo(): AiPlusSettingInfoEntity {
        return aiPlusApi.getAiplusSettingInfo().toDomain()
    }

    override suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableEntity {
        return aiPlusApi.getAiplusRequestAvailability().toDomain()
    }
}
