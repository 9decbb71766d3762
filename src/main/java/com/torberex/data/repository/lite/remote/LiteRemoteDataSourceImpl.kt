package com.torberex.data.repository.lite.remote

import com.torberex.data.mapper.lite.CommentResponseMapper
import com.torberex.data.mapper.lite.LongTranslateRequestDetailResponseMapper
import com.torberex.data.mapper.lite.ProofreadDetailResponseMapper
import com.torberex.data.mapper.lite.TranslateRequestDetailResponseMapper
import com.torberex.data.model.remote.archive.toDomain
import com.torberex.data.model.remote.lite.toDomain
import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
import com.torberex.data.repository.lite.LiteRemoteDataSource
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.TranslateApi
import com.torberex.domain.enums.RequestType
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.lite.AudioTranscriptionEntity
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.LiteReportHistoryEntity
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.domain.model.lite.OtherMtResultsEntity
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.domain.model.lite.TranslateRequestDetail
import javax.inject.Inject

/**
 * All six dependencies arrive through the injected constructor and are only read, so the class
 * holds no state of its own between calls.
 */
class LiteRemoteDataSourceImpl @Inject constructor(
    private val translateApi: TranslateApi,
    private val proofreadApi: ProofreadApi,
    private val translateRequestDetailResponseMapper: TranslateRequestDetailResponseMapper,
    private val longTranslateRequestDetailResponseMapper: LongTranslateRequestDetailResponseMapper,
    private val proofreadDetailResponseMapper: ProofreadDetailResponseMapper,
    private val commentResponseMapper: CommentResponseMapper
) : LiteRemoteDataSource {
    /**
     * The mapper receives the entire response object, and run only passes it in as this, so any
     * field shaping happens inside mapDomain.
     */
    override suspend fun getTranslateRequestDetail(id: Long): TranslateRequestDetail {
        return translateApi.getTranslateRequest(id)
            .run { translateRequestDetailResponseMapper.mapDomain(this) }
    }

    /**
     * Here the mapper itself produces the DomainListModel, so the list wrapping is done in the
     * mapper rather than in this method.
     */
    override suspend fun getLongTranslateRequestDetail(id: Long): DomainListModel<LongTranslateRequestDetail> {
        return translateApi.getLongTranslateRequest(id)
            .run { longTranslateRequestDetailResponseMapper.mapDomain(this) }
    }

    override suspend fun getRequestMachineTranslateResult(id: Long): DomainListModel<MachineTranslateResult> {
        val response = translateApi.getMachineTranslateList(id)
        // The response carries canRecommend and canUseMt once for the whole list, and each entry
        // gets both copied in. With three entries and canUseMt false, all three results report
        // false. An empty mtList yields an empty DomainListModel.
        val list = response.mtList.map {
            it.toDomain(
                canRecommend = response.canRecommend,
                canUseMt = response.canUseMt
            )
        }
        return DomainListModel(list = list)
    }

    /**
     * Takes no RequestType and always goes to translateApi. mtId selects which machine result of
     * request id is recommended.
     */
    override suspend fun addRecommendMachineTranslate(
        id: Long,
        mtId: Long
    ): None {
        translateApi.addRecommendMachineTranslate(
            id = id,
            mtId = mtId
        )
        return None
    }

    override suspend fun getCommentList(
        type: RequestType,
        id: Long
    ): DomainListModel<Comment> {
        // Both branches yield a response with items, so the mapping below works for either
        // service. A proofread request id is therefore looked up through proofreadApi.
        val response = when (type) {
            RequestType.Translation -> translateApi.getCommentList(id)
            else -> proofreadApi.getCommentList(id)
        }
        val list = response.items.map { commentResponseMapper.mapDomain(it) }
        return DomainListModel(list = list)
    }

    override suspend fun addComment(
        type: RequestType,
        id: Long,
        comment: String
    ): None {
        // The when is used as a statement, so the API's return value is dropped and only
        // completion without an exception matters.
        when (type) {
            RequestType.Translation -> translateApi.addComment(
                id = id,
                content = comment
            )
            else -> proofreadApi.addComment(
                id = id,
                content = comment
            )
        }
        return None
    }

    override suspend fun deleteComment(
        type: RequestType,
        requestId: Long,
        commentId: Long
    ): None {
        when (type) {
            RequestType.Translation -> translateApi.deleteComment(
                id = requestId,
                commentId = commentId
            )
            else -> proofreadApi.deleteComment(
                id = requestId,
                commentId = commentId
            )
        }
        return None
    }

    /**
     * checkSimilarityValidation is converted with toYorN instead of being sent as a Boolean. memo
     * is forwarded unchanged even when blank, unlike in editTranslation.
     */
    override suspend fun submitTranslation(
        id: Long,
        translate: String,
        memo: String,
        checkSimilarityValidation: Boolean,
        mtType: String
    ): None {
        translateApi.submitTranslation(
            id = id,
            translation = translate,
            memo = memo,
            checkSimilarityValidation = checkSimilarityValidation.toYorN(),
            mtType = mtType
        )
        return None
    }

    override suspend fun editTranslation(
        reqId: Long,
        resId: Long,
        translate: String,
        langId: Int,
        checkSimilarityValidation: Boolean,
        memo: String
    ): None {
        // reqId names the request and resId the existing translation being edited. A blank memo
        // such as "" or "   " is sent as null, and any other text goes through as is.
        translateApi.editTranslation(
            reqId = reqId,
            resId = resId,
            translation = translate,
            langId = langId,
            checkSimilarityValidation = checkSimilarityValidation.toYorN(),
            memo = memo.takeIf { it.isNotBlank() }
        )
        return None
    }

    /**
     * Reports a whole request, while submitResIdReport is the variant that targets one response by
     * resId.
     */
    override suspend fun submitReport(
        type: RequestType,
        id: Long,
        reasonId: Int
    ): None {
        when (type) {
            RequestType.Translation -> translateApi.submitReport(
                id = id,
                reasonId = reasonId
            )
            else -> proofreadApi.submitReport(
                id = id,
                reasonId = reasonId
            )
        }
        return None
    }

    override suspend fun getReportHistories(
        type: RequestType,
        id: Long
    ): DomainListModel<LiteReportHistoryEntity> {
        val list = when (type) {
            RequestType.Translation -> translateApi.getReportHistory(
                id = id
            )
            else -> proofreadApi.getReportHistory(id = id)
        }.map { it.toDomain() }
        return DomainListModel(list = list)
    }

    /**
     * Recommend and its undo are separate calls on the same id. Neither checks the current state
     * here, so keeping them in a sensible order is left to the caller.
     */
    override suspend fun addRecommendTranslation(id: Long): None {
        translateApi.addRecommendTranslation(id = id)
        return None
    }

    override suspend fun deleteRecommendTranslation(id: Long): None {
        translateApi.deleteRecommendTranslation(id = id)
        return None
    }

    /**
     * Same routing as getReportHistories, narrowed to response resId within request id.
     */
    override suspend fun getUserParticipateReportHistory(
        type: RequestType,
        id: Long,
        resId: Long
    ): DomainListModel<LiteReportHistoryEntity> {
        val list = when (type) {
            RequestType.Translation -> translateApi.getUserParticipateReportHistory(
                id = id,
                resId = resId
            )
            else -> proofreadApi.getUserParticipateReportHistory(
                id = id,
                resId = resId
            )
        }.map { it.toDomain() }
        return DomainListModel(list = list)
    }

    override suspend fun submitResIdReport(
        type: RequestType,
        id: Long,
        resId: Long,
        reasonId: Int
    ): None {
        when (type) {
            RequestType.Translation -> translateApi.submitResIdReport(
                id = id,
                resId = resId,
                reasonId = reasonId
            )
            else -> proofreadApi.submitResIdReport(
                id = id,
                resId = resId,
                reasonId = reasonId
            )
        }
        return None
    }

    /**
     * additionalPoint is sent under the name point. No range check happens here, so zero or
     * negative values reach the API unchanged.
     */
    override suspend fun reRequest(
        type: RequestType,
        id: Long,
        additionalPoint: Int
    ): None {
        when (type) {
            RequestType.Translation -> translateApi.reRequest(
                id = id,
                point = additionalPoint
            )
            else -> proofreadApi.reRequest(
                id = id,
                point = additionalPoint
            )
        }
        return None
    }

    /**
     * The two services name the chosen response differently: translateApi takes it as translateId
     * against id, and proofreadApi as responseId against requestId.
     */
    override suspend fun selectLiteResponse(
        type: RequestType,
        requestId: Long,
        responseId: Long
    ): None {
        when (type) {
            RequestType.Translation -> translateApi.selectUserTranslation(
                id = requestId,
                translateId = responseId
            )
            else -> proofreadApi.selectProofread(
                requestId = requestId,
                responseId = responseId
            )
        }
        return None
    }

    /**
     * Proofread counterpart of getTranslateRequestDetail, using its own mapper.
     */
    override suspend fun getProofreadDetail(id: Long): ProofreadDetail {
        return proofreadApi.getProofreadDetail(id)
            .run { proofreadDetailResponseMapper.mapDomain(this) }
    }

    /**
     * Unlike submitTranslation, the proofread body arrives prebuilt as a payload, so any field
     * preparation happens before this call.
     */
    override suspend fun submitProofread(
        id: Long,
        payload: SubmitProofreadPayload
    ): None {
        proofreadApi.submitProofread(id = id, payload = payload)
        return None
    }

    /**
     * resId identifies the existing proofread under request reqId that the payload edits.
     */
    override suspend fun editProofread(
        reqId: Long,
        resId: Long,
        payload: EditProofreadPayload
    ): None {
        proofreadApi.editProofread(
            reqId = reqId,
            resId = resId,
            payload = payload
        )
        return None
    }

    override suspend fun getOtherMtResults(payload: OtherMtPayload): OtherMtResultsEntity {
        return translateApi.getOtherMtResults(payload).toDomain()
    }

    /**
     * The transcription text is sent as recognizedText. Unlike the other submit calls, the
     * response is returned as a domain entity instead of None.
     */
    override suspend fun submitAudioTranscription(
        requestId: Long,
        transcription: String
    ): AudioTranscriptionEntity {
        val response = translateApi.submitAudioTranscription(
            requestId = requestId,
            recognizedText = transcription
        )
        return response.toDomain()
    }
}
