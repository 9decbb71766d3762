/*
 * Wraps a socket.io connection to one proofreading request's chat and turns its events into domain
 * chat objects. open builds and connects the socket with every listener attached. It then suspends
 * until a history page reaches the shared itemCallback, pairing that page with the availability
 * flag the room-info listener last stored. Paging replies come back through the same itemCallback,
 * while live events go into eventChannel, which exists only while listen is collecting and is
 * closed by close. The top-level extensions decode an event's JSON argument into response types
 * and map them to domain models.
 */
package com.torberex.data

import com.torberex.data.ext.fromYn
import com.torberex.data.mapper.ProProofreadChatResponseMapper
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.pro.ChatEvent
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.model.pro.ProofreadChatRoom
import io.socket.client.Socket
import io.socket.emitter.Emitter
import javax.inject.Inject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import com.torberex.data.ext.decodeJson
import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse
import com.torberex.data.model.remote.TypedItemResponse
import com.torberex.data.model.remote.archive.ProProofreadChatResponse

class ProofreadChatConnection @Inject constructor(
    private val torberexSocket: TorberexSocket,
    private val chatResponseMapper: ProProofreadChatResponseMapper
) {

    /**
     * Set by open and cleared by close; while it is null, emit returns null and nothing is sent.
     */
    private var socket: Socket? = null
    /**
     * Written on the socket's event thread by the room-info listener and read by open once the
     * first history page has arrived; it stays false until room info is seen.
     */
    private var isChatAvailable = false
    /**
     * This is a single slot shared by open and getNextPage, so whichever caller set it last
     * receives the next history reply. The isActive check stops a completed or cancelled
     * continuation from being resumed a second time.
     */
    private var itemCallback: ((Array<out Any>) -> Unit)? = null
    /**
     * Events that arrive while this is null are dropped because of the safe call in
     * sendToEventChannel.
     */
    private var eventChannel: Channel<ChatResponse>? = null

    private val onRoomInfo = Emitter.Listener {
        // first throws if no argument is a JSONObject, and a missing "chatable" key falls back to
        // "N" before fromYn converts it.
        isChatAvailable = it.first { item ->
            item is JSONObject
        }.let { info ->
            (info as JSONObject).optString("chatable", "N")
        }.fromYn()
    }

    private val onHistories = Emitter.Listener {
        itemCallback?.invoke(it)
    }

    private val onMoreHistories = Emitter.Listener {
        itemCallback?.invoke(it)
    }

    private val onNewHistory = Emitter.Listener {
        sendToEventChannel(ChatResponse(Event.NewHistory, it))
    }

    private val onMsgRead = Emitter.Listener {
        sendToEventChannel(ChatResponse(Event.MsgRead, it))
    }

    private val onTyping = Emitter.Listener {
        sendToEventChannel(ChatResponse(Event.Typing, it))
    }

    private val onStopTyping = Emitter.Listener {
        sendToEventChannel(ChatResponse(Event.StopTyping, it))
    }

    private val onError = Emitter.Listener {
        sendToEventChannel(ChatResponse(Event.ChatError, it))
    }

    /**
     * NewActivity reuses onNewHistory, so activity events reach listeners as NewHistory responses.
     */
    private val emitter: (Emitter) -> Unit = {
        it.on(Event.RoomInfo.name, onRoomInfo)
            .on(Event.PrevHistories.name, onHistories)
            .on(Event.MoreHistories.name, onMoreHistories)
            .on(Event.NewHistory.name, onNewHistory)
            .on(Event.MsgRead.name, onMsgRead)
            .on(Event.Typing.name, onTyping)
            .on(Event.StopTyping.name, onStopTyping)
            .on(Event.ChatError.name, onError)
            .on(Event.NewActivity.name, onNewHistory)
    }

    suspend fun open(requestId: Long, perPage: Int = SIZE_PER_PAGE): ProofreadChatRoom {
        return torberexSocket.create(
            NAME_SPACE, {
                // For requestId 42 and the default page size this becomes
                // "req_id=42&cnt=20&activity=Y".
                query = "req_id=${requestId}&cnt=${perPage}&activity=Y"
            }, emitter
        ).run {
            // The assignment makes run return Unit, so the following let ignores its receiver.
            connect()
            socket = this
        }.let {
            // Wait for the first history page before reading the room state
            suspendCancellableCoroutine<Array<out Any>> { cont ->
                itemCallback = { params -> if (cont.isActive) cont.resume(params, null) }
            } to isChatAvailable
        }.let {
            // The pair's second value is evaluated only after the suspension resumes, so it
            // reflects any room info received before the first page.
            ProofreadChatRoom(
                isChatAvailable = it.second,
                latestMessages = it.first.toPagingList(chatResponseMapper)
            )
        }
    }

    /**
     * Suspends until close closes the channel. With a BUFFERED capacity, trySend fails once the
     * buffer is full and the event is lost, and events that map to null are skipped.
     */
    suspend fun listen(listener: (ChatEvent) -> Unit) {
        eventChannel = Channel(Channel.BUFFERED)
        eventChannel?.consumeAsFlow()
            ?.onEach {
                it.toChatEvent(chatResponseMapper)?.let { chatEvent ->
                    listener.invoke(chatEvent)
                }
            }?.collect()
    }

    /**
     * off() removes this socket's listeners and io().off() removes the manager's listeners.
     */
    fun close() {
        socket?.apply {
            disconnect()
            off()
            io().off()
        }
        socket = null
        eventChannel?.close()
        eventChannel = null
    }

    /**
     * nextKey is sent as before_id, and the reply to MoreHistories resumes this call through
     * itemCallback.
     */
    suspend fun getNextPage(nextKey: String): ListResult.PagingList<ProofreadChatMessage> {
        return suspendCancellableCoroutine<Array<out Any>> { cont ->
            itemCallback = { historyResponse -> if (cont.isActive) cont.resume(historyResponse, null) }

            JSONObject().apply {
                put("before_id", nextKey)
            }.apply {
                emit(Event.MoreHistories, this)
            }
        }.toPagingList(chatResponseMapper)
    }

    fun sendTyping(isTyping: Boolean) {
        if (isTyping) {
            emit(Event.Typing, null)
        } else {
            emit(Event.StopTyping, null)
        }
    }

    fun sendMessage(message: String) {
        JSONObject().run {
            put("message", message)
        }.apply {
            emit(Event.SendMsg, this)
        }
    }

    private fun emit(event: Event, args: Any?): Emitter? {
        return socket?.emit(event.name, args)
    }

    /**
     * Returns null when no listen call is active, and a failed result when the buffer is full or
     * the channel is closed.
     */
    private fun sendToEventChannel(data: ChatResponse): ChannelResult<Unit>? {
        return eventChannel?.trySend(data)
    }

    companion object {
        const val NAME_SPACE = "/chat/pro-pf"
        const val SIZE_PER_PAGE = 20
    }

}

private suspend fun Array<out Any?>.toMessage(chatResponseMapper: ProProofreadChatResponseMapper) =
    decode<TypedItemResponse<ProProofreadChatResponse>>()
        .let { chatResponseMapper.mapDomain(it) }

internal suspend fun Array<out Any?>.toPagingList(chatResponseMapper: ProProofreadChatResponseMapper) =
    decode<PagingResponse<TypedItemResponse<ProProofreadChatResponse>>>().let {
        ListResult.PagingList(it.nextKey, it.items.map { item -> chatResponseMapper.mapDomain(item) })
    }

/**
 * Picks the largest id among the items, giving null for an empty page, which makes toChatEvent
 * return null.
 */
private fun Array<out Any?>.toLastReadMessage() =
    decode<PagingResponse<Long>>().let {
        it.items.maxOrNull()
    }

private fun Array<out Any?>.toSimpleUser() =
    decode<SimpleUserWrapperResponse>().user

internal suspend fun ChatResponse.toChatEvent(
    chatResponseMapper: ProProofreadChatResponseMapper
): ChatEvent? {
    return when (event) {
    Event.NewHistory -> {
        ChatEvent.NewMessage(
            message = args.toMessage(chatResponseMapper)
        )
    }
    // The elvis return exits toChatEvent itself, so a read event without ids produces no
    // ChatEvent.
    Event.MsgRead -> {
        ChatEvent.ReadByOpponent(
            lastReadMsgId = args.toLastReadMessage() ?: return null
        )
    }
    Event.Typing -> {
        ChatEvent.OpponentTyping(
            userName = (args.toSimpleUser() ?: return null).name,
            isTyping = true
        )
    }
    Event.StopTyping -> {
        // The stop payload is not decoded, so the user name is left empty.
        ChatEvent.OpponentTyping(userName = "", isTyping = false)
    }
    Event.ChatError -> {
        ChatEvent.Error
    }
    else -> null
    }
}

/**
 * T is reified so decodeJson gets the concrete response type from the first argument's JSON text.
 */
private inline fun <reified T> Array<out Any?>.decode(): T = jsonString().decodeJson()

// The first event argument carries the JSON payload.
private fun Array<out Any?>.jsonString() = (first() as JSONObject).toString()
