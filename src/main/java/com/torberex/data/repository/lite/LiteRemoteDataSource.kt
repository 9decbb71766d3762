/*
 * Declares the remote operations for lite requests. These cover loading request, long-request,
 * machine translation and proofread details, and managing comments, recommendations and reports.
 * They also cover submitting or editing translations and proofreads, re-requesting, choosing a
 * response, fetching other machine translation results and sending audio transcriptions. Actions
 * that only succeed or fail return None, while reads return single entities or DomainListModel
 * wrappers. Proofread and other-MT calls take payload objects already built by the caller, as
 * LiteRepositoryImpl does.
 */
package com.torberex.data.repository.lite

import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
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

interface LiteRemoteDataSource {

    suspend fun getTranslateRequestDetail(id: Long): TranslateRequestDetail

    suspend fun getLongTranslateRequestDetail(id: Long): DomainListModel<LongTranslateRequestDetail>

    suspend fun getRequestMachineTranslateResult(id: Long): DomainListModel<MachineTranslateResult>

    suspend fun addRecommendMachineTranslate(id: Long, mtId: Long): None

    suspend fun getCommentList(type: RequestType, id: Long): DomainListModel<Comment>

    suspend fun addComment(type: RequestType, id: Long, comment: String): None

    suspend fun deleteComment(type: RequestType, requestId: Long, commentId: Long): None

    /**
     * mtType is non-null here, while the repository accepts a nullable value and converts null
     * with orEmpty before calling. Note that memo comes before the validation flag in this
     * signature.
     */
    suspend fun submitTranslation(
        id: Long,
        translate: String,
        memo: String,
        checkSimilarityValidation: Boolean,
        mtType: String
    ): None

    /**
     * In this signature memo comes last, after the validation flag, unlike submitTranslation.
     * reqId and resId are both Long and translate and memo both String, so mixed-up arguments
     * still compile.
     */
    suspend fun editTranslation(
        reqId: Long,
        resId: Long,
        translate: String,
        langId: Int,
        checkSimilarityValidation: Boolean,
        memo: String
    ): None

    suspend fun submitReport(type: RequestType, id: Long, reasonId: Int): None

    suspend fun getReportHistories(type: RequestType, id: Long): DomainListModel<LiteReportHistoryEntity>

    suspend fun addRecommendTranslation(id: Long): None

    suspend fun deleteRecommendTranslation(id: Long): None

    suspend fun getUserParticipateReportHistory(
        type: RequestType,
        id: Long,
        resId: Long
    ): DomainListModel<LiteReportHistoryEntity>

    /**
     * Unlike submitReport, this targets one response, resId, within the request id.
     */
    suspend fun submitResIdReport(type: RequestType, id: Long, resId: Long, reasonId: Int): None

    suspend fun reRequest(type: RequestType, id: Long, additionalPoint: Int): None

    suspend fun selectLiteResponse(
        type: RequestType,
        requestId: Long,
        responseId: Long
    ): None

    suspend fun getProofreadDetail(id: Long): ProofreadDetail

    /**
     * The payload already carries the same id together with the indexed sentences and the memo.
     */
    suspend fun submitProofread(
        id: Long,
        payload: SubmitProofreadPayload
    ): None

    suspend fun editProofread(
        reqId: Long,
        resId: Long,
        payload: EditProofreadPayload
    ): None

    suspend fun getOtherMtResults(payload: OtherMtPayload): OtherMtResultsEntity

    suspend fun submitAudioTranscription(requestId: Long, transcription: String): AudioTranscriptionEntity
}
