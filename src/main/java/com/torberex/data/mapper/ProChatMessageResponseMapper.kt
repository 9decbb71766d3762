/*
 * Converts a pro chat message response into the domain ProChatMessage, reusing
 * SimpleUserResponseMapper for the sender and ResponseDateUtils for the send time.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.archive.ProChatMessageResponse
import com.torberex.data.util.ResponseDateUtils
import com.torberex.domain.model.pro.ProChatMessage

object ProChatMessageResponseMapper : Mapper<ProChatMessageResponse, ProChatMessage> {

    override fun mapDomain(input: ProChatMessageResponse): ProChatMessage {
        // The sender is mapped only when present, so a null sender stays null while senderId is
        // still copied.
        return ProChatMessage(
            id = input.id,
            senderId = input.senderId,
            sender = input.sender?.let { SimpleUserResponseMapper.mapDomain(it) },
            message = input.message,
            sendTimeStamp = ResponseDateUtils.toTimestamp(input.sendTimeStamp),
            isRead = input.isRead,
            isAdmin = input.isAdmin
        )
    }
}
