/*
 * Implements the voice event repository by sending each request through VoiceEventApi and turning
 * the response into domain or model types with mappers. Each method makes one suspend API call.
 * Only assignEvent catches and rewraps failures, so the other methods let API exceptions reach
 * callers as thrown. Event and origin mappers are injected, while the region and user-stats
 * mappers are called directly by name.
 */
package com.torberex.data.repository

import api.VoiceEventApi
import com.torberex.data.TorberexException
import com.torberex.data.mapper.VoiceEventOriginResponseMapper
import com.torberex.data.mapper.VoiceEventRegionMapper
import com.torberex.data.mapper.VoiceEventResponseMapper
import com.torberex.data.mapper.VoiceEventUserStatsMapper
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.event.VoiceEvent
import com.torberex.domain.model.event.VoiceEventOrigin
import javax.inject.Inject
import model.Region
import model.VoiceEventUserStats
import network.RequestBodyUtil
import repository.UtilRepository
import repository.VoiceEventRepository
import request.UserMetaRequest
import result.ApiResponse
import result.CompletionScope
import result.PageResult

class VoiceEventRepositoryImpl @Inject constructor(
    private val utilRepository: UtilRepository,
    private val voiceEventAPI: VoiceEventApi,
    private val voiceEventResponseMapper: VoiceEventResponseMapper,
    private val voiceEventOriginResponseMapper: VoiceEventOriginResponseMapper
) : VoiceEventRepository {

    override suspend fun assignEvent(eventId: Long, deviceId: String): VoiceEventOrigin {
        // Only the API call is guarded; its failure is rethrown with the TorberexException message
        val response = try {
            voiceEventAPI.assignEvent(eventId, deviceId)
        } catch (e: Exception) {
            // Callers get a plain Exception carrying only TorberexException(e)'s message; e is not
            // attached as the cause.
            throw Exception(TorberexException(e).message)
        }
        // Mapping sits outside the try block, so a mapper failure reaches the caller without the
        // message rewrapping.
        return voiceEventOriginResponseMapper.mapDomain(response)
    }

    /**
     * Each region is mapped one by one and the list is wrapped in ApiResponse, so an empty API
     * list gives an empty ApiResponse.
     */
    override suspend fun getRegions(langId: Int): ApiResponse<Region> =
        ApiResponse(voiceEventAPI.getRegions(langId).map { VoiceEventRegionMapper.mapDomain(it) })

    override suspend fun getEvents(before_id: Long?): PageResult.CursorPage<VoiceEvent> {
        // before_id, null included, is passed to the API unchanged.
        val response = voiceEventAPI.getEvents(before_id)
        val events = response.items.map { voiceEventResponseMapper.mapDomain(it) }
        // The response cursor is copied into the page untouched, next to the mapped items.
        return PageResult.CursorPage(response.cursor, events)
    }

    override suspend fun postVoiceEventRecord(
        eventId: Long,
        originId: Int,
        deviceInfo: String,
        filePath: String
    ): VoiceEventOrigin {
        // The file is read and its body built before any request, so if getFile fails, nothing is
        // sent.
        val voice = RequestBodyUtil.createFilePart(utilRepository.getFile(filePath))
        val metaData = RequestBodyUtil.createTextBody(deviceInfo)
        return voiceEventOriginResponseMapper.mapDomain(
            voiceEventAPI.postVoiceEventRecord(
                eventId = eventId,
                originVoiceId = originId,
                metaData = metaData,
                voice = voice
            )
        )
    }

    /**
     * The POST response is mapped with the same mapper as getVoiceEventUserStats, so both return
     * the same stats type.
     */
    override suspend fun postVoiceEventUserState(eventId: Long): VoiceEventUserStats =
        VoiceEventUserStatsMapper.mapDomain(voiceEventAPI.postVoiceEventUserState(eventId))

    override suspend fun postUserMeta(
        langId: Int,
        gender: Gender,
        age: Ages,
        countryRegionId: Int
    ): CompletionScope {
        // Enums are sent as their gender and age fields, and the response is dropped.
        voiceEventAPI.postUserMeta(
            UserMetaRequest(
                langId = langId,
                gender = gender.gender,
                ageBand = age.age,
                regionId = countryRegionId
            )
        )
        // CompletionScope is returned only after postUserMeta returns without throwing.
        return CompletionScope
    }

    override suspend fun getVoiceEventUserStats(eventId: Long): VoiceEventUserStats =
        VoiceEventUserStatsMapper.mapDomain(voiceEventAPI.getVoiceEventUserStats(eventId))
}
