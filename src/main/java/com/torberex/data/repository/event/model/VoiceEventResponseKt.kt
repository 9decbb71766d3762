package com.torberex.data.repository.event.model

import com.torberex.data.ext.fromYn
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.event.VoiceEventEntity
import java.util.Date

/**
 * isNotExpired uses the clock at mapping time, so it can go stale. isEnableStatus: status "Y"
 * always; "P" only when joined. A null beforeId gives an empty beforeId.
 */
fun VoiceEventResponse.toDomain(systemLangCode: String, beforeId: String?) = VoiceEventEntity(
    beforeId = beforeId ?: "",
    eventId = eventId,
    langId = langId,
    isJoined = isJoined.fromYn(),
    thumbnailUrl = thumbnailUrl,
    startAt = ResponseDateUtils.toTimestamp(startAt),
    endAt = ResponseDateUtils.toTimestamp(endAt),
    status = status,
    notice = notice,
    title = title,
    isNotExpired = Date().time < ResponseDateUtils.toTimestamp(endAt).value,
    isEnableStatus = (status == "Y" || (status == "P" && isJoined.fromYn())),
    systemLangCode = systemLangCode
)
