/*
 * Fetches and posts voice event data through remote APIs and turns each response into a domain
 * entity. Most calls go to one events API, and regions come from a second API type. Responses that
 * describe an event origin are joined with a language looked up by the event's langId. Recordings
 * are built from a file fetched by path before upload. No state is kept between calls.
 */
package com.torberex.data.repository.event.remote

import com.torberex.data.ext.toPartForAudio
import com.torberex.data.ext.toRequestBody
import com.torberex.data.model.remote.payload.VoiceEventUserMetaPayload
import com.torberex.data.repository.event.VoiceEventRemoteDataSource
import com.torberex.data.repository.event.model.toDomain
import com.torberex.data.remote.v3.VoiceEventAPI
import com.torberex.data.service.VoiceEventApi
import com.torberex.domain.model.event.VoiceEventEntity
import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.model.event.VoiceEventUserStatsEntity
import com.torberex.domain.repository.LanguageListRepository
import com.torberex.domain.repository.UtilRepository
import javax.inject.Inject

/**
 * Two API types with near-identical names are injected: voiceEventAPI serves every event call, and
 * regionApi serves only getRegions.
 */
class VoiceEventRemoteDataSourceImpl @Inject constructor(
    private val voiceEventAPI: VoiceEventApi,
    private val regionApi: VoiceEventAPI,
    private val languageListRepository: LanguageListRepository,
    private val utilRepository: UtilRepository
) : VoiceEventRemoteDataSource {

    /**
     * systemLanguageCode is not sent to the server; it is only passed to each item's mapping.
     */
    override suspend fun getEvents(
        beforeId: Long?,
        systemLanguageCode: String
    ): List<VoiceEventEntity> {
        // Every event is mapped with the page's beforeId
        return voiceEventAPI.getEvents(beforeId).let { response ->
            response.items.map { it.toDomain(systemLanguageCode, response.beforeId) }
        }
    }

    override suspend fun postUserMeta(
        langId: Int,
        gender: String,
        age: Int,
        countryRegionId: Int
    ) {
        val payload = VoiceEventUserMetaPayload(
            langId = langId,
            gender = gender,
            age = age,
            countryRegionId = countryRegionId
        )

        // The method returns nothing; it does not read or return anything from this call.
        voiceEventAPI.postUserMeta(payload)
    }

    override suspend fun getVoiceEventUserStats(eventId: Long): VoiceEventUserStatsEntity {
        return voiceEventAPI.getUserStats(eventId).toDomain()
    }

    override suspend fun postVoiceEventUserState(eventId: Long): VoiceEventUserStatsEntity {
        return voiceEventAPI.postUserStats(eventId).toDomain()
    }

    override suspend fun assignEvent(eventId: Long, deviceId: String): VoiceEventOriginEntity {
        val data = voiceEventAPI.assignEvent(eventId, deviceId)
        // Runs only after the assign call returns, since the language id comes from its response;
        // an exception from either call propagates to the caller.
        val langType = languageListRepository.getById(data.eventInfo.langId)

        return data.toDomain(langType)
    }

    override suspend fun postVoiceEventRecord(
        eventId: Long,
        originId: Int,
        deviceInfo: String,
        filePath: String
    ): VoiceEventOriginEntity {
        // The device info and the audio file read from filePath go as separate request parts.
        return voiceEventAPI.postVoiceEventRecord(
            eventId = eventId,
            originId = originId,
            deviceInfo = deviceInfo.toRequestBody(),
            file = utilRepository.getFile(filePath).toPartForAudio()
        ).let {
            // Same language lookup as assignEvent, keyed by the langId in the record response.
            it.toDomain(languageListRepository.getById(it.eventInfo.langId))
        }
    }

    override suspend fun getRegions(langId: Int): List<RegionEntity> {
        return regionApi.getRegions(langId).map { it.toDomain() }
    }
}
