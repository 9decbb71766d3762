/*
 * Declares the pro-side work on translate and proofread requests: loading a request's detail,
 * answering it with accept or reject data, and chatting about it. Translate chat is driven by
 * requestId, through suspend calls that page, mark read and send messages. Proofread chat goes
 * through openProofreadChat, which returns a room, and listenProofreadChatEvent, which registers a
 * ChatEvent callback. The later send, typing and close calls take no request id, so they rely on
 * the chat opened earlier.
 */
package com.torberex.domain.repository

import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.None
import com.torberex.domain.model.pro.ChatEvent
import com.torberex.domain.model.pro.ProChatMessageEntity
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.domain.model.pro.ProofreadChatMessage
import com.torberex.domain.model.pro.ProofreadChatRoom
import com.torberex.domain.model.request.RejectReasonEntity
import java.net.URISyntaxException
import org.json.JSONException

interface ProRepository {

    suspend fun getTranslateDetail(requestId: Long): ProTranslateDetail

    suspend fun getTranslateChatMessages(requestId: Long, beforeId: String?): ListResult.PagingList<ProChatMessageEntity>

    suspend fun readTranslateChatMessage(requestId: Long): None

    suspend fun sendTranslateChatMessage(requestId: Long, userId: Long, message: String): None

    suspend fun getRejectReasons(type: RequestType): DomainListModel<RejectReasonEntity>

    /**
     * One signature serves both accepting and rejecting. Every extra field defaults to null, so
     * callers name only the fields they send.
     */
    suspend fun answerProTranslateRequest(
        requestId: Long,
        isAccept: Boolean,
        price: Int? = null,
        memo: String? = null,
        deadline: Long? = null,
        reasonKey: String? = null,
        reasonMemo: String? = null
    ): None

    /**
     * Loads a proofread request by id, as getTranslateDetail does for translate requests.
     */
    suspend fun getProofreadDetail(requestId: Long): ProProofreadDetail

    /**
     * Both the request id and the file id are required, and the URL comes back wrapped in
     * DomainTypeModel.
     */
    suspend fun getProofreadSignedFileUrl(
        id: Long,
        fileId: Long
    ): DomainTypeModel<String>

    /**
     * Declares checked InterruptedException and URISyntaxException, which Java callers must
     * handle.
     */
    @Throws(InterruptedException::class, URISyntaxException::class)
    suspend fun openProofreadChat(requestId: Long): ProofreadChatRoom

    /**
     * The listener is a plain, non-suspend callback, so the work done inside it cannot suspend.
     */
    suspend fun listenProofreadChatEvent(listener: (ChatEvent) -> Unit)

    /**
     * Requires a non-null nextKey, unlike getTranslateChatMessages, so the caller needs a key
     * before asking for more; it declares JSONException.
     */
    @Throws(JSONException::class)
    suspend fun getNextProofreadChatMessages(nextKey: String): ListResult.PagingList<ProofreadChatMessage>

    fun sendProofreadChatMessage(message: String)

    fun closeProofreadChatConnection()

    /**
     * Has the same fields as answerProTranslateRequest, but deadline comes last here, so
     * positional calls to the two are not interchangeable; use named arguments.
     */
    suspend fun answerProProofreadRequest(
        requestId: Long,
        isAccept: Boolean,
        price: Int? = null,
        memo: String? = null,
        reasonKey: String? = null,
        reasonMemo: String? = null,
        deadline: Long? = null
    ): None

    fun sendProofreadChatTyping(isTyping: Boolean)

}
