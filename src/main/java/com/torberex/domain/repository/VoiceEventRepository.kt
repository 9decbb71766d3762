/*
 * Declares the suspend calls behind voice events: listing events, reading and posting a user's
 * event state, being assigned an event, uploading a recording, and sending user metadata and
 * region lookups.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.event.VoiceEventEntity
import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.model.event.VoiceEventUserStatsEntity
import com.torberex.domain.model.event.RegionEntity

interface VoiceEventRepository {

    /**
     * Both arguments are nullable, so a caller can omit either.
     */
    suspend fun getEvents(beforeId: Long?, systemLanguageCode: String?): List<VoiceEventEntity>

    suspend fun getVoiceEventUserStats(eventId: Long): VoiceEventUserStatsEntity

    suspend fun postVoiceEventUserState(eventId: Long): VoiceEventUserStatsEntity

    suspend fun assignEvent(eventId: Long, deviceId: String): VoiceEventOriginEntity

    /**
     * Returns the same entity type as assignEvent and takes an Int originId.
     */
    suspend fun postVoiceEventRecord(eventId: Long, originId: Int, deviceInfo: String, filePath: String): VoiceEventOriginEntity

    suspend fun postUserMeta(nativeLanguageId: Int, gender: String, age: Int, countryRegionId: Int)

    suspend fun getRegions(langId: Int): List<RegionEntity>
}
