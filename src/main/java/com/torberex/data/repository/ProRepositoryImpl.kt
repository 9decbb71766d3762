package com.torberex.data.repository

import com.torberex.data.ProofreadChatConnection
import com.torberex.data.mapper.pro.ProProofreadDetailResponseMapper
import com.torberex.data.mapper.pro.ProTranslateDetailResponseMapper
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.TranslateApi
import com.torberex.domain.enums.RequestType
import com.torberex.domain.ext.toYorN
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
import com.torberex.domain.repository.ProRepository
import javax.inject.Inject

/**
 * Pro translation goes through the translate API, pro proofreading through the proofread API and,
 * for its chat, the proofread chat socket.
 */
internal class ProRepositoryImpl @Inject constructor(
    private val translateApi: TranslateApi,
    private val proofreadApi: ProofreadApi,
    private val proofreadChatConnection: ProofreadChatConnection,
    private val translateDetailResponseMapper: ProTranslateDetailResponseMapper,
    private val proofreadDetailResponseMapper: ProProofreadDetailResponseMapper
) : ProRepository {

    override suspend fun getTranslateDetail(requestId: Long): ProTranslateDetail {
        // The raw detail answer is converted by the injected mapper; all field mapping lives
        // there, not here.
        return translateDetailResponseMapper.mapDomain(translateApi.fetchTranslationDetail(requestId))
    }

    override suspend fun getTranslateChatMessages(
        requestId: Long,
        beforeId: String?
    ): ListResult.PagingList<ProChatMessageEntity> {
        return translateApi.getProTranslateChatMessages(id = requestId, beforeId = beforeId?.ifBlank { null })
            .let { ListResult.PagingList(it.nextKey, it.items.map { item -> item.toDomain() }) }
    }

    override suspend fun readTranslateChatMessage(requestId: Long): None {
        // The API's answer is dropped; returning None only signals that the call came back without
        // throwing.
        translateApi.readAllChatMessages(requestId)
        return None
    }

    override suspend fun sendTranslateChatMessage(requestId: Long, userId: Long, message: String): None {
        translateApi.sendProTranslateChatMessage(id = requestId, senderId = userId, message = message)
        return None
    }

    override suspend fun getRejectReasons(type: RequestType): DomainListModel<RejectReasonEntity> {
        // Proofread requests read the proofread reason list, and every other RequestType falls
        // through to the translate list.
        val reasons = when (type) {
            RequestType.Proofread -> proofreadApi.getProofreadRejectReasons()
            else -> translateApi.getRejectReasons()
        }
        return DomainListModel(reasons.map { it.toDomain() })
    }

    override suspend fun answerProTranslateRequest(
        requestId: Long,
        isAccept: Boolean,
        price: Int?,
        memo: String?,
        deadline: Long?,
        reasonKey: String?,
        reasonMemo: String?
    ): None {
        // isAccept is sent in the form that toYorN gives, while price, memo, deadline and the
        // reason fields go through unchanged, nulls included, so which of them a reply needs is
        // left to the caller and the API.
        translateApi.answerProTranslateRequest(
            id = requestId,
            isAccept = isAccept.toYorN(),
            price = price,
            memo = memo,
            deadline = deadline,
            reasonKey = reasonKey,
            reasonMemo = reasonMemo
        )
        return None
    }

    override suspend fun getProofreadDetail(requestId: Long): ProProofreadDetail {
        return proofreadDetailResponseMapper.mapDomain(proofreadApi.fetchProofreadDetail(requestId))
    }

    override suspend fun getProofreadSignedFileUrl(id: Long, fileId: Long): DomainTypeModel<String> {
        // Only the url of the signed-file answer is kept, wrapped in a DomainTypeModel.
        return DomainTypeModel(proofreadApi.getProofreadSignedFileUrl(id, fileId).url)
    }

    override suspend fun openProofreadChat(requestId: Long): ProofreadChatRoom {
        return proofreadChatConnection.open(requestId)
    }

    override suspend fun listenProofreadChatEvent(listener: (ChatEvent) -> Unit) {
        proofreadChatConnection.listen(listener)
    }

    override suspend fun getNextProofreadChatMessages(nextKey: String): ListResult.PagingList<ProofreadChatMessage> {
        return proofreadChatConnection.getNextPage(nextKey)
    }

    override fun sendProofreadChatMessage(message: String) {
        proofreadChatConnection.sendMessage(message)
    }

    override fun closeProofreadChatConnection() {
        proofreadChatConnection.close()
    }

    /**
     * This method takes deadline last, unlike answerProTranslateRequest, so callers that pass
     * arguments by position must follow this order; the API call below uses names and maps each
     * one correctly.
     */
    override suspend fun answerProProofreadRequest(
        requestId: Long,
        isAccept: Boolean,
        price: Int?,
        memo: String?,
        reasonKey: String?,
        reasonMemo: String?,
        deadline: Long?
    ): None {
        proofreadApi.answerProProofread(
            id = requestId,
            isAccept = isAccept.toYorN(),
            price = price,
            memo = memo,
            deadline = deadline,
            reasonKey = reasonKey,
            reasonMemo = reasonMemo
        )
        return None
    }

    override fun sendProofreadChatTyping(isTyping: Boolean) {
        proofreadChatConnection.sendTyping(isTyping)
    }
}
