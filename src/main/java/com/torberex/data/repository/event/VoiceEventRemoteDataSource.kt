/*
 * Declares the remote operations behind the voice event repository: listing events, posting user
 * profile data, reading and posting per-event user stats, assigning an event to a device and
 * uploading a recording.
 */
package com.torberex.data.repository.event

import com.torberex.domain.model.event.VoiceEventEntity
import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.model.event.VoiceEventUserStatsEntity

interface VoiceEventRemoteDataSource {
    /**
     * systemLanguageCode is non-null here; VoiceEventRepositoryImpl turns a null code into an
     * empty string before calling.
     */
    suspend fun getEvents(beforeId: Long?, systemLanguageCode: String): List<VoiceEventEntity>
    /**
     * The first parameter is named langId here, while the repository passes its nativeLanguageId
     * into it by position.
     */
    suspend fun postUserMeta(
        langId: Int,
        gender: String,
        age: Int,
        countryRegionId: Int
    )

    suspend fun getVoiceEventUserStats(eventId: Long): VoiceEventUserStatsEntity
    suspend fun getRegions(langId: Int): List<RegionEntity>
    suspend fun postVoiceEventUserState(eventId: Long): VoiceEventUserStatsEntity
    suspend fun assignEvent(eventId: Long, deviceId: String): VoiceEventOriginEntity
    suspend fun postVoiceEventRecord(
        eventId: Long,
        originId: Int,
        deviceInfo: String,
        filePath: String
    ): VoiceEventOriginEntity
}
