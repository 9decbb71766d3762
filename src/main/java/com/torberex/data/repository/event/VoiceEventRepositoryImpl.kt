/*
 * Implements the domain VoiceEventRepository by forwarding each call to
 * VoiceEventRemoteDataSource. It holds no state and does no caching or error handling, so failures
 * thrown by the data source reach callers as they are. The only translation is in getEvents, where
 * the domain side accepts a nullable language code but the data source needs a non-null one.
 */
package com.torberex.data.repository.event

import com.torberex.domain.model.event.VoiceEventEntity
import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.model.event.VoiceEventUserStatsEntity
import com.torberex.domain.repository.VoiceEventRepository
import javax.inject.Inject

class VoiceEventRepositoryImpl @Inject constructor(
    private val voiceEventRemoteDataSource: VoiceEventRemoteDataSource
) : VoiceEventRepository {
    override suspend fun getEvents(
        beforeId: Long?,
        systemLanguageCode: String?
    ): List<VoiceEventEntity> {
        // orEmpty turns null into an empty string, while a code such as "en" passes through
        // unchanged.
        return voiceEventRemoteDataSource.getEvents(beforeId, systemLanguageCode.orEmpty())
    }

    override suspend fun postUserMeta(
        nativeLanguageId: Int,
        gender: String,
        age: Int,
        countryRegionId: Int
    ) {
        // Arguments go by position, and nativeLanguageId, age and countryRegionId are all Int, so
        // reordering either signature would swap values without a compile error.
        voiceEventRemoteDataSource.postUserMeta(nativeLanguageId, gender, age, countryRegionId)
    }

    override suspend fun getVoiceEventUserStats(eventId: Long): VoiceEventUserStatsEntity {
        return voiceEventRemoteDataSource.getVoiceEventUserStats(eventId)
    }

    override suspend fun postVoiceEventUserState(eventId: Long): VoiceEventUserStatsEntity {
        return voiceEventRemoteDataSource.postVoiceEventUserState(eventId)
    }

    override suspend fun assignEvent(eventId: Long, deviceId: String): VoiceEventOriginEntity {
        return voiceEventRemoteDataSource.assignEvent(eventId, deviceId)
    }

    override suspend fun postVoiceEventRecord(
        eventId: Long,
        originId: Int,
        deviceInfo: String,
        filePath: String
    ): VoiceEventOriginEntity {
        return voiceEventRemoteDataSource.postVoiceEventRecord(eventId, originId, deviceInfo, filePath)
    }

    override suspend fun getRegions(langId: Int): List<RegionEntity> {
        return voiceEventRemoteDataSource.getRegions(langId)
    }
}
