/*
 * Backs the lite translation and proofreading screens by forwarding each repository call to one of
 * two remote APIs and converting what comes back into domain models. Methods that take a
 * RequestType send Translation to translateApi and every other value to proofreadApi. Write
 * operations throw away the response body and return None, while read operations pass the response
 * through a mapper. The class holds no state beyond its injected dependencies, so calls need no
 * particular order and nothing here catches failures.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.LiteReportHistoryResponseListMapper
import com.torberex.data.mapper.MachineTranslateResultResponseMapper
import com.torberex.data.mapper.lite.AudioTranscriptionMapper
import com.torberex.data.mapper.lite.CommentResponseMapper
import com.torberex.data.mapper.lite.LongTranslateRequestDetailResponseMapper
import com.torberex.data.mapper.lite.OtherMtResultsResponseMapper
import com.torberex.data.mapper.lite.ProofreadDetailResponseMapper
import com.torberex.data.mapper.lite.TranslateRequestDetailResponseMapper
import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.SentencePayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.TranslateApi
import com.torberex.domain.enums.RequestType
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.lite.AudioTranscription
import com.torberex.domain.model.lite.Comment
import com.torberex.domain.model.lite.LiteReportHistory
import com.torberex.domain.model.lite.LongTranslateRequestDetail
import com.torberex.domain.model.lite.MachineTranslateResult
import com.torberex.domain.model.lite.OtherMtResults
import com.torberex.domain.model.lite.ProofreadDetail
import com.torberex.domain.model.lite.TranslateRequestDetail
import com.torberex.domain.model.request.Sentence
import com.torberex.domain.repository.LiteRepository
import javax.inject.Inject

/**
 * Some mappers are injected instances, while others are used through function references on their
 * type names and are not constructor parameters.
 */
internal class LiteRepositoryImpl @Inject constructor(
    private val translateApi: TranslateApi,
    private val proofreadApi: ProofreadApi,
    private val translateRequestDetailResponseMapper: TranslateRequestDetailResponseMapper,
    private val longTranslateRequestDetailResponseMapper: LongTranslateRequestDetailResponseMapper,
    private val proofreadDetailResponseMapper: ProofreadDetailResponseMapper,
    private val commentResponseMapper: CommentResponseMapper,
) : LiteRepository {

    override suspend fun getTranslateRequestDetail(id: Long): TranslateRequestDetail {
        // run hands the raw response to the injected mapper as its receiver, so the method returns
        // exactly what mapDomain builds from it.
        return translateApi.getTranslateRequest(id).run { translateRequestDetailResponseMapper.mapDomain(this) }
    }

    override suspend fun getLongTranslateRequestDetail(id: Long): DomainListModel<LongTranslateRequestDetail> {
        return translateApi.getLongTranslateRequest(id).run { longTranslateRequestDetailResponseMapper.mapDomain(this) }
    }

    override suspend fun getRequestMachineTranslateResult(id: Long): DomainListModel<MachineTranslateResult> {
        // The function reference fits run because run expects a one-argument function from the
        // response to the result, which mapDomain supplies.
        return translateApi.getMachineTranslateList(id).run(MachineTranslateResultResponseMapper::mapDomain)
    }

    override suspend fun addRecommendMachineTranslate(
        id: Long,
        mtId: Long
    ): None {
        // The response value is discarded and None is returned, so the caller learns of success
        // only because no exception was thrown.
        return translateApi.addRecommendMachineTranslate(id, mtId).run { None }
    }

    override suspend fun getCommentList(
        type: RequestType,
        id: Long
    ): DomainListModel<Comment> {
        // The else branch covers every RequestType other than Translation, so any value added to
        // the enum later will also be routed to the proofreading API.
        val commentResponse = when (type) {
            RequestType.Translation -> translateApi.getCommentList(id)
            else -> proofreadApi.getCommentList(id)
        }
        // Each item is mapped on its own and the resulting list is wrapped in DomainListModel, so
        // an empty items list gives an empty model rather than null.
        return commentResponse.items
            .map { commentResponseMapper.mapDomain(it) }
            .run(::DomainListModel)
    }

    override suspend fun addComment(
        type: RequestType,
        id: Long,
        comment: String
    ): None {
        // Both branches are reduced to None after the when, so it does not matter if the two APIs
        // return different types.
        return when (type) {
            RequestType.Translation -> translateApi.addComment(id, comment)
            else -> proofreadApi.addComment(id, comment)
        }.run { None }
    }

    override suspend fun deleteComment(
        type: RequestType,
        requestId: Long,
        commentId: Long
    ): None {
        return when (type) {
            RequestType.Translation -> translateApi.deleteComment(requestId, commentId)
            else -> proofreadApi.deleteComment(requestId, commentId)
        }.run { None }
    }

    override suspend fun submitTranslation(
        id: Long,
        translate: String,
        memo: String,
        checkSimilarityValidation: Boolean,
        mtType: String,
    ): None {
        // A memo that is empty or whitespace only, such as "  ", becomes null, and the similarity
        // flag is converted with toYorN before it is sent.
        return translateApi.submitTranslation(
            reqId = id,
            translate = translate,
            memo = memo.ifBlank { null },
            similarityCheckerEnabled = checkSimilarityValidation.toYorN(),
            mtType = mtType
        ).run { None }
    }

    override suspend fun editTranslation(
        reqId: Long,
        resId: Long,
        translate: String,
        langId: Int,
        checkSimilarityValidation: Boolean,
        memo: String
    ): None {
        // Named arguments let the order differ from this method's own parameter list. The memo and
        // flag conversions match submitTranslation.
        return translateApi.editTranslation(
            reqId = reqId,
            resId = resId,
            translate = translate,
            langId = langId,
            similarityCheckerEnabled = checkSimilarityValidation.toYorN(),
            memo = memo.ifBlank { null },
        ).run { None }
    }

    /**
     * The target is chosen by type in the same way as for comments, and the reason is passed
     * through as its numeric id.
     */
    override suspend fun submitReport(
        type: RequestType,
        id: Long,
        reasonId: Int
    ): None {
        return when (type) {
            RequestType.Translation -> translateApi.submitReport(id, reasonId)
            else -> proofreadApi.submitReport(id, reasonId)
        }.run { None }
    }

    override suspend fun getReportHistories(
        type: RequestType,
        id: Long,
    ): DomainListModel<LiteReportHistory> {
        // Both APIs go through the same list mapper, so report histories for translations and
        // proofreads produce the same domain shape.
        return when (type) {
            RequestType.Translation -> translateApi.getReportHistory(id)
            else -> proofreadApi.getReportHistory(id)
        }.run(LiteReportHistoryResponseListMapper::mapDomainList)
    }

    override suspend fun addRecommendTranslation(id: Long): None {
        return translateApi.addRecommendTranslation(id).run { None }
    }

    override suspend fun deleteRecommendTranslation(id: Long): None {
        return translateApi.deleteRecommendTranslation(id).run { None }
    }

    /**
     * This works like getReportHistories but is narrowed to one response by resId, with the same
     * routing and mapping.
     */
    override suspend fun getUserParticipateReportHistory(
        type: RequestType,
        id: Long,
        resId: Long
    ): DomainListModel<LiteReportHistory> {
        return when (type) {
            RequestType.Translation -> translateApi.getUserParticipateReportHistory(id, resId)
            else -> proofreadApi.getUserParticipateReportHistory(id, resId)
        }.run(LiteReportHistoryResponseListMapper::mapDomainList)
    }

    override suspend fun submitResIdReport(
        type: RequestType,
        id: Long,
        resId: Long,
        reasonId: Int
    ): None {
        return when (type) {
            RequestType.Translation -> translateApi.submitResIdReport(id, resId, reasonId)
            else -> proofreadApi.submitResIdReport(id, resId, reasonId)
        }.run { None }
    }

    /**
     * additionalPoint goes unchanged to whichever API the type selects, and this method does no
     * range check of its own.
     */
    override suspend fun reRequest(type: RequestType, id: Long, additionalPoint: Int): None {
        return when (type) {
            RequestType.Translation -> translateApi.reRequest(id, additionalPoint)
            else -> proofreadApi.reRequest(id, additionalPoint)
        }.run { None }
    }

    override suspend fun selectLiteResponse(
        type: RequestType,
        requestId: Long,
        responseId: Long
    ): None {
        // The when result is not used. None is returned after the call completes, whichever branch
        // ran.
        when (type) {
            RequestType.Translation -> translateApi.selectUserTranslation(requestId, responseId)
            else -> proofreadApi.selectProofread(requestId, responseId)
        }
        return None
    }

    override suspend fun getProofreadDetail(id: Long): ProofreadDetail {
        return proofreadApi.getProofreadDetail(id).run { proofreadDetailResponseMapper.mapDomain(this) }
    }

    override suspend fun submitProofread(
        id: Long,
        sentenceList: List<Sentence>,
        memo: String
    ): None {
        // The request id is sent twice, once as a call argument and once as reqId inside the
        // payload. Unlike the translation calls, the memo here is sent as given even when blank.
        return proofreadApi.submitProofread(
            id,
            SubmitProofreadPayload(
                reqId = id,
                sentences = sentenceList.map { SentencePayload(index = it.index, content = it.content) },
                memo = memo
            )
        ).run { None }
    }

    override suspend fun editProofread(
        reqId: Long,
        resId: Long,
        sentences: List<Sentence>,
        memo: String
    ): None {
        // The payload repeats reqId and resId alongside the separate call arguments, and the
        // sentences are converted in the same way as in submitProofread.
        return proofreadApi.editProofread(
            reqId = reqId,
            resId = resId,
            payload = EditProofreadPayload(
                reqId = reqId,
                resId = resId,
                sentences = sentences.map { SentencePayload(index = it.index, content = it.content) },
                memo = memo
            )
        ).run { None }
    }

    override suspend fun getOtherMtResults(
        content: String,
        srcLangId: Int,
        dstLangId: Int
    ): OtherMtResults {
        // The last two payload fields are fixed string literals that callers cannot change, while
        // content and both language ids are passed positionally.
        return translateApi.getOtherMtResults(
            payload = OtherMtPayload(content, srcLangId, dstLangId, "all", "Y")
        ).run(OtherMtResultsResponseMapper::mapDomain)
    }

    override suspend fun submitAudioTranscription(
        requestId: Long,
        transcription: String
    ): AudioTranscription {
        // This is the only submit method that returns a mapped result instead of None.
        return translateApi.submitAudioTranscription(requestId, transcription)
            .run(AudioTranscriptionMapper::mapDomain)
    }

}
