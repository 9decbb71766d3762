package com.torberex.data.repository.aiplus.remote

import com.torberex.data.ext.decodeJson
import com.torberex.data.model.remote.aiplus.AiPlusResultResponse
import com.torberex.data.model.remote.aiplus.toDomain
import com.torberex.data.model.remote.payload.AiPlusRequestPayload
import com.torberex.data.repository.aiplus.AiPlusRemoteDataSource
import com.torberex.data.service.AiPlusApi
import com.torberex.data.remote.v3.AiPlusApi as AiPlusStreamApi
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.aiplus.AiPlusInfoEntity
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.aiplus.AiPlusSettingInfoEntity
import com.torberex.domain.model.aiplus.AiplusRequestAvailableEntity

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class AiPlusRemoteDataSourceImpl @Inject constructor(
    private val aiPlusApi: AiPlusApi,
    private val aiPlusStreamApi: AiPlusStreamApi
) : AiPlusRemoteDataSource {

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
        // isStream goes out in the form toYorN returns, not as a Boolean. A null input is sent
        // empty; category enters the payload unchanged, null included.
        return aiPlusApi.getAiPlusResult(
            AiPlusRequestPayload(
                srcLangId = srcLangId,
                dstLangId = dstLangId,
                input = input.orEmpty(),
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

    /**
     * The translation of an earlier request, streamed: each server-sent event's data line is one
     * result. A plain JSON answer is one result.
     */
    override suspend fun getAiPlusResultTr(reqId: String, dstLangId: Int): Flow<AiPlusResultEntity> {
        val response = aiPlusStreamApi.getAiPlusResultTr(reqId, dstLangId, true.toYorN())
        // Retrofit gives a null body for an error status. That case becomes an HttpException
        // thrown from this suspend call, before any Flow is returned.
        val body = response.body() ?: throw HttpException(response)
        return flow {
            // use closes the body at the end of the stream, on a decode error, and when the
            // collector stops early.
            body.use {
                // Only the subtype is checked, so any charset parameter on text/event-stream has
                // no effect on the choice.
                if (it.contentType()?.subtype == "event-stream") {
                    val source = it.source()
                    while (true) {
                        // readUtf8Line returns null at the end of the stream, which ends the loop.
                        val line = source.readUtf8Line() ?: break
                        // A line without the data: prefix, such as an event: line or a blank
                        // separator, becomes an empty string and is skipped. For example, "data:
                        // {…}" yields "{…}".
                        val data = line.takeIf { l -> l.startsWith("data:") }
                            ?.removePrefix("data:")?.trim().orEmpty()
                        if (data.isNotEmpty()) emit(data.decodeJson<AiPlusResultResponse>().toDomain())
                    }
                } else {
                    emit(it.string().decodeJson<AiPlusResultResponse>().toDomain())
                }
            }
        }
    }
}
