/*
 * Declares the operations on translation, long translation and proofread requests: details,
 * re-requests with extra points, comments, choosing a response, reports, recommendations,
 * submitting and editing work, machine translation results and audio transcription. Many calls
 * take a RequestType with an id, so one method serves each request kind. Every write except
 * submitAudioTranscription returns None.
 */
package com.torberex.domain.repository

import com.torberex.domain.enums.RequestType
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
import com.torberex.domain.model.request.SentenceEntity

interface LiteRepository {
    suspend fun getTranslateRequestDetail(id: Long): TranslateRequestDetail

    suspend fun getLongTranslateRequestDetail(id: Long): DomainListModel<LongTranslateRequestDetail>

    suspend fun getProofreadDetail(id: Long): ProofreadDetail

    suspend fun reRequest(type: RequestType, id: Long, additionalPoint: Int): None

    suspend fun addComment(type: RequestType, id: Long, comment: String): None

    suspend fun getCommentList(type: RequestType, id: Long): DomainListModel<Comment>

    /**
     * Selects one response, by responseId, for the request identified by type and requestId.
     */
    suspend fun selectLiteResponse(
        type: RequestType,
        requestId: Long,
        responseId: Long
    ): None

    /**
     * Limits report history to the response resId, while getReportHistories covers the whole
     * request.
     */
    suspend fun getUserParticipateReportHistory(
        type: RequestType,
        id: Long,
        resId: Long
    ): DomainListModel<LiteReportHistoryEntity>

    /**
     * Both AI Plus inputs are nullable, so callers without AI Plus data can pass null for each.
     */
    suspend fun getOtherMtResults(
        content: String,
        srcLangId: Int,
        dstLangId: Int,
        isAiplusAvailable: Boolean?,
        aiplusToneInfo: String?
    ): OtherMtResultsEntity

    /**
     * mtType is nullable here and passed on as is.
     */
    suspend fun submitTranslation(
        id: Long,
        translate: String,
        memo: String,
        checkSimilarityValidation: Boolean,
        mtType: String?
    ): None

    /**
     * Takes the proofread as a list of SentenceEntity rather than a single string, unlike
     * submitTranslation.
     */
    suspend fun submitProofread(id: Long, sentenceEntityList: List<SentenceEntity>, memo: String): None

    /**
     * Takes langId and the similarity check flag, which editProofread does not. Both methods need
     * the request and response ids.
     */
    suspend fun editTranslation(
        reqId: Long,
        resId: Long,
        translate: String,
        langId: Int,
        checkSimilarityValidation: Boolean,
        memo: String
    ): None

    suspend fun editProofread(
        reqId: Long,
        resId: Long,
        sentenceEntities: List<SentenceEntity>,
        memo: String
    ): None

    suspend fun addRecommendTranslation(id: Long): None

    suspend fun deleteRecommendTranslation(id: Long): None

    suspend fun addRecommendMachineTranslate(id: Long, mtId: Long): None

    /**
     * submitReport targets a whole request, while submitResIdReport adds resId to target one
     * response.
     */
    suspend fun submitReport(type: RequestType, id: Long, reasonId: Int): None

    suspend fun submitResIdReport(type: RequestType, id: Long, resId: Long, reasonId: Int): None

    suspend fun deleteComment(type: RequestType, requestId: Long, commentId: Long): None

    suspend fun getReportHistories(
        type: RequestType,
        id: Long
    ): DomainListModel<LiteReportHistoryEntity>

    suspend fun getRequestMachineTranslateResult(id: Long): DomainListModel<MachineTranslateResult>

    /**
     * The only write in this interface that returns an entity instead of None.
     */
    suspend fun submitAudioTranscription(
        requestId: Long,
        transcription: String
    ): AudioTranscriptionEntity
}
