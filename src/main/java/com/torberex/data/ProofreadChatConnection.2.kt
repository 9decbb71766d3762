package com.torberex.data

import com.torberex.data.ext.decodeJson
import com.torberex.data.mapper.ProProofreadChatResponseMapper
import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import com.torberex.data.model.remote.TypedItemResponse
import com.torberex.data.model.remote.archive.ProProofreadChatResponse
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ChatEvent
import org.json.JSONObject

private suspend fun Array<out Any?>.toMessage(chatResponseMapper: ProProofreadChatResponseMapper) =
    decode<TypedItemResponse<ProProofreadChatResponse>>()
        .let { chatResponseMapper.mapDomain(it) }

internal suspend fun Array<out Any?>.toPagingList(chatResponseMapper: ProProofreadChatResponseMapper) =
    decode<PagingResponse<TypedItemResponse<ProProofreadChatResponse>>>().let {
        ListResult.PagingList(it.nextKey, it.items.map { item -> chatResponseMapper.mapDomain(item) })
    }

private fun Array<out Any?>.toLastReadMessage() =
    decode<PagingResponse<Long>>().let {
        // Highest message id in the payload counts as the last one read; an empty item list yields
        // null.
        it.items.maxOrNull()
    }

private fun Array<out Any?>.toSimpleUser() =
    decode<SimpleUserWrapperResponse>().user

internal suspend fun ChatResponse.toChatEvent(
    chatResponseMapper: ProProofreadChatResponseMapper
): ChatEvent? = when (event) {
    Event.NewHistory -> {
        ChatEvent.NewMessage(
            message = args.toMessage(chatResponseMapper)
        )
    }
    Event.MsgRead -> {
        ChatEvent.ReadByOpponent(
            lastReadMsgId = args.toLastReadMessage() ?: return null
        )
    }
    Event.Typing -> {
        ChatEvent.OpponentTyping(
            name = (args.toSimpleUser() ?: return null).name,
            isTyping = true
        )
    }
    Event.StopTyping -> {
        // The stop-typing payload is never decoded, so the name is always empty.
        ChatEvent.OpponentTyping(name = "", isTyping = false)
    }
    Event.ChatError -> {
        ChatEvent.Error
    }
    else -> null
}

/**
 * Throws if the argument array is empty or its first element is not a JSONObject.
 */
private inline fun <reified T> Array<out Any?>.decode(): T = jsonString().decodeJson()

// The first event argument carries the JSON payload.
private fun Array<out Any?>.jsonString() = (first() as JSONObject).toString()
