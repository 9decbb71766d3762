/*
 * Maps the domain event to the parcelable model, unwrapping startAt and endAt through their value
 * property and copying every other field unchanged.
 */
package com.torberex.presentation.event.model

import com.torberex.domain.model.event.VoiceEventEntity

fun VoiceEventEntity.toUiModel() = VoiceEvent(
    eventId = eventId,
    langId = langId,
    isJoined = isJoined,
    thumbnailUrl = thumbnailUrl,
    startAt = startAt.value,
    endAt = endAt.value,
    status = status,
    notice = notice,
    title = title,
    isNotExpired = isNotExpired,
    isEnableStatus = isEnableStatus,
    systemLangCode = systemLangCode
)
