/*
 * Maps a decoded chat message response onto the domain entity, copying each field except sender
 * and timestamp.
 */
@file:JvmName("ProChatMessageResponseKt")

package com.torberex.data.model.remote.archive

import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.pro.ProChatMessageEntity

fun ProChatMessageResponse.toDomain(): ProChatMessageEntity {
    // A null sender stays null, and the timestamp string is parsed by ResponseDateUtils.
    return ProChatMessageEntity(
        id = id,
        senderId = senderId,
        sender = sender?.toDomain(),
        message = message,
        sendTimeStamp = ResponseDateUtils.toTimestamp(sendTimeStamp),
        isRead = isRead,
        isAdmin = isAdmin
    )
}
