/*
 * Keeps one Socket.IO chat connection per view model, turns incoming room events into LiveData
 * updates, and sends read and typing events back to the server. connect() builds the socket over
 * the shared OkHttpClient using the WebSocket transport only, then registers every listener before
 * it starts. A transport hook puts the stored token into the Cookie header. Each listener parses
 * the first JSONObject argument into a model and posts the result. Subclasses read and write the
 * streams through protected getters, ChatLiveData passes five of them through toLiveData(), and
 * onCleared disconnects and removes the same listeners that connect() adds.
 */
package com.torberex.app.ui.common.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.torberex.app.ext.toLiveData
import com.torberex.app.ext.toModel
import com.torberex.app.ext.updateValue
import com.torberex.app.result.Resource
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.TypingUser
import com.torberex.core.data.remote.model.socket.SocketChat
import com.google.gson.reflect.TypeToken
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import io.socket.engineio.client.transports.WebSocket
import log.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import org.json.JSONObject
import prefs.MyInfoPreferences
import prefs.ServiceInfoPreferences
import util.toBooleanYN

abstract class SocketChatViewModel(private val okHttpClient: OkHttpClient) : BaseViewModel() {

    private var socket: Socket? = null
    /**
     * Read on first use and cast to Long; a stored id of any other type makes the cast throw at
     * that point.
     */
    protected val currentUserId: Long by lazy { MyInfoPreferences.id as Long }
    /**
     * Read once; onTyping replaces "%%1" in it with the typing user's name.
     */
    private val typingMessageTemplate = StringCache["pro_chat_typing"]

    /**
     * Empty when no server URL is stored; connect() prepends it to the namespace, and baseUrl is
     * null when it does not parse.
     */
    private val serverUrl = ServiceInfoPreferences.serverUrl.orEmpty()
    private val baseUrl = serverUrl.toHttpUrlOrNull()
    private val cookieJar = okHttpClient.cookieJar
    /**
     * The token is read once, when the view model is created. A cookie that changes later is not
     * seen by this instance. The token is empty if the server URL does not parse or no
     * torberex_token cookie exists.
     */
    private val torberexToken =
        baseUrl?.let { cookieJar.loadForRequest(it) }
            ?.find { it.name == "torberex_token" }?.value
            ?: ""

    private val connected = MutableLiveData<Boolean>()
    /**
     * Starts false, so the room is not chatable until a room_info event says otherwise.
     */
    private val chatable = MutableLiveData(false)
    private val prevHistory = MutableLiveData<Resource<List<TypedItem<SocketChat>>>>()
    private val moreHistory = MutableLiveData<Resource<List<TypedItem<SocketChat>>>>()
    private val newHistory = MutableLiveData<Resource<List<TypedItem<SocketChat>>>>()
    private val beforeId = MutableLiveData<String>()
    private val moreLoading = MutableLiveData<Boolean>()
    private val typingText = MutableLiveData<String>()
    private val typing = MutableLiveData<Boolean>()
    private val lastReadId = MutableLiveData<Resource<Long>>()

    /**
     * Holds every live message received by this instance, newest first, and is never cleared, not
     * even when connect() is called again.
     */
    private val newMessages = mutableListOf<TypedItem<SocketChat>>()

    /**
     * Clearing moreLoading on connect keeps a more-history request that was lost with the old
     * connection from leaving the loading flag set.
     */
    private val onConnect = Emitter.Listener {
        connected.updateValue(true)
        moreLoading.updateValue(false)
    }

    private val onSocketClosed = Emitter.Listener { connected.updateValue(false) }

    private val onDisconnect = Emitter.Listener { connected.updateValue(false) }

    private val onConnectError = Emitter.Listener { connected.updateValue(false) }

    private val onRoomInfo = Emitter.Listener {
        // Uses the first JSONObject among the arguments; a missing "chatable" field falls back to
        // "N".
        it.find { info -> info is JSONObject }
            ?.let { room -> chatable.updateValue((room as JSONObject).optString("chatable", "N").toBooleanYN()) }
    }

    private val onPrevHistory = Emitter.Listener { response ->
        (response.firstOrNull() as? JSONObject)?.toModel<ListResponse<TypedItem<SocketChat>>>(object : TypeToken<ListResponse<TypedItem<SocketChat>>>() {}.type)
            ?.let {
                // The cursor changes only when the response carries one, so older pages keep using
                // the last known beforeId.
                it.beforeId?.let { id ->
                    beforeId.updateValue(id)
                }
                prevHistory.postValue(Resource(it.items))
            }
    }

    private val onMoreHistory = Emitter.Listener { response ->
        val result = (response.firstOrNull() as? JSONObject)?.toModel<ListResponse<TypedItem<SocketChat>>>(object : TypeToken<ListResponse<TypedItem<SocketChat>>>() {}.type)
        // Cleared before the parse result is checked, so a response that does not parse still ends
        // the loading state.
        moreLoading.updateValue(false)
        result
            ?.let {
                it.beforeId?.let { id ->
                    beforeId.updateValue(id)
                }
                moreHistory.postValue(Resource(it.items))
            }
    }

    /**
     * Handles both new_history and new_activity events.
     */
    private val onNewHistory = Emitter.Listener { response ->
        (response.firstOrNull() as? JSONObject)?.toModel<TypedItem<SocketChat>>(object : TypeToken<TypedItem<SocketChat>>() {}.type)
            ?.let {
                // Inserted at index 0, so if messages A then B arrive, the posted list is [B, A];
                // each post is a fresh copy of the whole list.
                newMessages.add(0, it)
                newHistory.postValue(Resource(newMessages.toList()))
            }
    }

    private val onReadMessage = Emitter.Listener { response ->
        (response.firstOrNull() as? JSONObject)?.toModel<ListResponse<Long>>(object : TypeToken<ListResponse<Long>>() {}.type)
            ?.let {
                (it.items.firstOrNull())?.let { messageId ->
                    lastReadId.postValue(Resource(messageId))
                }
            }
    }

    private val onTyping = Emitter.Listener { response ->
        (response.firstOrNull() as? JSONObject)?.toModel<TypingUser>(object : TypeToken<TypingUser>() {}.type)
            ?.let { typingUser ->
                typingUser.user?.let { user ->
                    if (user.id != currentUserId) {
                        // With a template such as "%%1 is typing" and the name Ann, the text
                        // becomes "Ann is typing".
                        typingText.updateValue(
                            typingMessageTemplate
                                .replace("%%1", user.name)
                        )
                        typing.updateValue(true)
                    }
                }
            }
    }

    private val onStopTyping = Emitter.Listener { response ->
        (response.firstOrNull() as? JSONObject)?.toModel<TypingUser>(object : TypeToken<TypingUser>() {}.type)
            ?.let { typingUser ->
                typingUser.user?.let { user ->
                    if (user.id != currentUserId) {
                        // Only hides the notice; typingText keeps the last name until another
                        // typing event replaces it.
                        typing.updateValue(false)
                    }
                }
            }
    }

    private val onChatError = Emitter.Listener { Logger.e("onChatError ${it.joinArgs()}") }

    // Attaches the auth cookie to the headers of each transport request
    @Suppress("UNCHECKED_CAST")
    private val onTransport = Emitter.Listener { transports ->
        val transport = transports[0] as? Transport
        transport?.on(Transport.EVENT_REQUEST_HEADERS) { headers ->
            val transportHeaders = headers[0] as? MutableMap<String, List<String>>
            // The Cookie header is replaced with the token alone. An empty token still sends
            // "torberex_token=;".
            transportHeaders?.put("Cookie", listOf("torberex_token=$torberexToken;"))
        }
    }

    /**
     * Each String argument is followed by a newline, and other values are appended with no
     * separator, so ["a", 5] becomes "a\n5".
     */
    private fun Array<Any>.joinArgs(): String {
        return buildString {
            forEach {
                when {
                    it is String -> append(it + "\n")
                    else -> append(it.toString())
                }
            }
        }
    }

    /**
     * These getters return the mutable streams, so subclasses can both observe them and set
     * values.
     */
    protected fun getBeforeId(): MutableLiveData<String> = beforeId

    protected fun getPrevHistory(): MutableLiveData<Resource<List<TypedItem<SocketChat>>>> = prevHistory

    protected fun getMoreLoading(): MutableLiveData<Boolean> = moreLoading

    protected fun getChatable(): MutableLiveData<Boolean> = chatable

    protected fun getTyping(): MutableLiveData<Boolean> = typing

    protected fun getMoreHistory(): MutableLiveData<Resource<List<TypedItem<SocketChat>>>> = moreHistory

    protected fun getNewHistory(): MutableLiveData<Resource<List<TypedItem<SocketChat>>>> = newHistory

    protected fun getLastReadId(): MutableLiveData<Resource<Long>> = lastReadId

    protected fun getTypingText(): MutableLiveData<String> = typingText

    override fun onCleared() {
        super.onCleared()
        // The socket is disconnected first and then detached from the same listeners connect()
        // registered, including the transport hook on its Manager.
        socket?.disconnect()
        socket?.run {
            off(Socket.EVENT_CONNECT, onConnect)
            off(Socket.EVENT_DISCONNECT, onDisconnect)
            off(Socket.EVENT_CONNECT_ERROR, onConnectError)
            off(ChattingEvent.ROOM_INFO.event, onRoomInfo)
            off(ChattingEvent.PREV_HISTORY.event, onPrevHistory)
            off(ChattingEvent.MORE_HISTORY.event, onMoreHistory)
            off(ChattingEvent.NEW_HISTORY.event, onNewHistory)
            off(ChattingEvent.NEW_ACTIVITY.event, onNewHistory)
            off(ChattingEvent.READ_MSG.event, onReadMessage)
            off(ChattingEvent.TYPING.event, onTyping)
            off(ChattingEvent.STOP_TYPING.event, onStopTyping)
            off(ChattingEvent.CHAT_ERROR.event, onChatError)
            io().off(Manager.EVENT_TRANSPORT, onTransport)
        }
    }

    /**
     * Sends nothing while no socket exists or it is not connected; the event is dropped, not
     * queued.
     */
    protected fun emit(event: ChattingEvent, args: Any?) {
        socket?.takeIf { it.connected() }
            ?.emit(event.event, args)
    }

    fun connect(namespace: String, query: String?) {
        val options = IO.Options().apply {
            // The query is set only when given, so a null query leaves the library's default
            // options as they are.
            query?.let {
                this.query = it
            }
            // Restricting transports to WebSocket skips HTTP long-polling, and both factories
            // reuse the injected OkHttpClient.
            this.transports = arrayOf(WebSocket.NAME)
            this.callFactory = okHttpClient
            this.webSocketFactory = okHttpClient
        }

        // Any earlier socket is disconnected before it is replaced, so this view model drives one
        // connection at a time.
        socket?.disconnect()
        // The URL is plain concatenation, so the namespace has to supply its own separator from
        // the server URL.
        socket = IO.socket("$serverUrl$namespace", options).apply {
            on(Socket.EVENT_CONNECT, onConnect)
            on(Socket.EVENT_DISCONNECT, onDisconnect)
            on(Socket.EVENT_CONNECT_ERROR, onConnectError)
            on(ChattingEvent.ROOM_INFO.event, onRoomInfo)
            on(ChattingEvent.PREV_HISTORY.event, onPrevHistory)
            on(ChattingEvent.MORE_HISTORY.event, onMoreHistory)
            on(ChattingEvent.NEW_HISTORY.event, onNewHistory)
            on(ChattingEvent.NEW_ACTIVITY.event, onNewHistory)
            on(ChattingEvent.READ_MSG.event, onReadMessage)
            on(ChattingEvent.TYPING.event, onTyping)
            on(ChattingEvent.STOP_TYPING.event, onStopTyping)
            on(ChattingEvent.CHAT_ERROR.event, onChatError)
            // All listeners are attached before connect(), so events that arrive right after the
            // handshake are not missed.
            io().on(Manager.EVENT_TRANSPORT, onTransport)
            connect()
        }
    }

    /**
     * Wire names of the socket events; SEND_MSG has no listener in connect() and can only be used
     * through emit().
     */
    enum class ChattingEvent(val event: String) {
        ROOM_INFO("room_info"),
        PREV_HISTORY("prev_history"),
        MORE_HISTORY("more_history"),
        NEW_HISTORY("new_history"),
        READ_MSG("read_msg"),
        TYPING("typing"),
        STOP_TYPING("stop_typing"),
        CHAT_ERROR("chat_error"),
        SEND_MSG("send_msg"),
        NEW_ACTIVITY("new_activity")
    }

    /**
     * Each instance wraps the streams once, when it is created; connected, chatable, beforeId,
     * moreLoading and typing are not exposed here.
     */
    inner class ChatLiveData {
        private val prevHistory = this@SocketChatViewModel.getPrevHistory().toLiveData()
        private val moreHistory = this@SocketChatViewModel.getMoreHistory().toLiveData()
        private val newHistory = this@SocketChatViewModel.getNewHistory().toLiveData()
        private val lastReadId = this@SocketChatViewModel.getLastReadId().toLiveData()
        private val typingText = this@SocketChatViewModel.getTypingText().toLiveData()

        fun getPrevHistory() = prevHistory

        fun getMoreHistory() = moreHistory

        fun getNewHistory() = newHistory

        fun getLastReadId() = lastReadId

        fun getTypingText() = typingText
    }

    inner class ChatTypingNotifier {
        fun markRead(items: List<TypedItem<SocketChat>>) {
            // Keeps messages from other users whose acked flag is present and not yes; a message
            // with a null acked flag is skipped.
            items.filter { it.data.acked.let { acked -> acked != null && !acked.toBooleanYN() } && it.data.userId != currentUserId }
                .maxByOrNull { it.data.createTimestamp }
                ?.run {
                    data?.createTimestamp?.let {
                        val obj = JSONObject().apply {
                            // The timestamp is sent under "message_id_list" as a single value, not
                            // an array.
                            put("message_id_list", it)
                        }
                        this@SocketChatViewModel.emit(ChattingEvent.READ_MSG, obj)
                    }
                }
        }

        /**
         * Sends TYPING or STOP_TYPING with no payload; like every emit, it is dropped while the
         * socket is not connected.
         */
        fun sendTyping(isTyping: Boolean) {
            if (isTyping) {
                this@SocketChatViewModel.emit(ChattingEvent.TYPING, null)
            } else {
                this@SocketChatViewModel.emit(ChattingEvent.STOP_TYPING, null)
            }
        }
    }

    companion object
}
