/*
 * Maps voice-event origin responses to domain entities: the top-level mapper builds the origin,
 * event-info and user-stats entities through their own mappers and attaches the language info the
 * caller passes in.
 */
package com.torberex.data.repository.event.model

import com.torberex.domain.model.event.EventInfoEntity
import com.torberex.domain.model.event.OriginInfoEntity
import com.torberex.domain.model.event.VoiceEventOriginEntity
import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * A null errorType becomes an empty string.
 */
fun VoiceEventOriginResponse.toDomain(languageInfo: LanguageInfoEntity) = VoiceEventOriginEntity(
    result = result,
    errorType = errorType.orEmpty(),
    originInfoEntity = originInfo.toDomain(),
    eventInfoEntity = eventInfo.toDomain(),
    userStatsEntity = userStats.toDomain(),
    languageInfo = languageInfo
)

/**
 * Only the exact string "Y" sets hasToRerecord; "y", "N" or any other value gives false.
 */
fun OriginInfoResponse.toDomain() = OriginInfoEntity(
    originId = originId,
    content = content,
    hasToRerecord = rerecordStatus == "Y",
    points = points
)

fun EventInfoResponse.toDomain() = EventInfoEntity(
    eventId = eventId,
    langId = langId,
    status = status
)
