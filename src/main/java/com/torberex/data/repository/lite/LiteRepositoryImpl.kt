/*
 * Implements the domain LiteRepository on top of LiteRemoteDataSource. Most methods pass their
 * arguments straight through and return the data source's result, so errors reach the caller
 * unchanged. Only a few steps do work of their own. A null machine translation type becomes an
 * empty string. Proofread sentences are converted from SentenceEntity to SentencePayload and
 * wrapped in a payload object. The other-machine-translation query is assembled into an
 * OtherMtPayload with a fixed engine list and romanization flag.
 */
package com.torberex.data.repository.lite

import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.SentencePayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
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
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.repository.LiteRepository
import javax.inject.Inject

class LiteRepositoryImpl @Inject constructor(
    private val liteRemoteDataSource: LiteRemoteDataSource
) : LiteRepository {

    /**
     * Reads are returned exactly as the data source builds them; this class applies no mapping or
     * filtering.
     */
    override suspend fun getTranslateRequestDetail(id: Long): TranslateRequestDetail {
        return liteRemoteDataSource.getTranslateRequestDetail(id)
    }

    override suspend fun getLongTranslateRequestDetail(id: Long): DomainListModel<LongTranslateRequestDetail> {
        return liteRemoteDataSource.getLongTranslateRequestDetail(id)
    }

    override suspend fun getRequestMachineTranslateResult(id: Long): DomainListModel<MachineTranslateResult> {
        return liteRemoteDataSource.getRequestMachineTranslateResult(id)
    }

    override suspend fun addRecommendMachineTranslate(id: Long, mtId: Long): None {
        return liteRemoteDataSource.addRecommendMachineTranslate(id, mtId)
    }

    override suspend fun getCommentList(type: RequestType, id: Long): DomainListModel<Comment> {
        return liteRemoteDataSource.getCommentList(type, id)
    }

    override suspend fun addComment(type: RequestType, id: Long, comment: String): None {
        return liteRemoteDataSource.addComment(type, id, comment)
    }

    /**
     * requestId comes before commentId, and both are Long, so a swapped pair would compile
     * silently.
     */
    override suspend fun deleteComment(type: RequestType, requestId: Long, commentId: Long): None {
        return liteRemoteDataSource.deleteComment(type, requestId, commentId)
    }

    override suspend fun submitTranslation(
        id: Long,
        translate: String,
        memo: String,
        checkSimilarityValidation: Boolean,
        mtType: String?
    ): None {
        // The domain contract allows a null mtType but the data source requires a String, so
        // orEmpty turns null into an empty string. Non-null values pass through unchanged.
        return liteRemoteDataSource
            .submitTranslation(
                id,
                translate,
                memo,
                checkSimilarityValidation,
                mtType.orEmpty()
            )
    }

    override suspend fun editTranslation(
        reqId: Long,
        resId: Long,
        translate: String,
        langId: Int,
        checkSimilarityValidation: Boolean,
        memo: String
    ): None {
        // Arguments are forwarded in declaration order. reqId and resId are both Long and
        // translate and memo both String, so reordering either pair would compile without any
        // error.
        return liteRemoteDataSource.editTranslation(reqId, resId, translate, langId, checkSimilarityValidation, memo)
    }

    override suspend fun submitReport(type: RequestType, id: Long, reasonId: Int): None {
        return liteRemoteDataSource.submitReport(type, id, reasonId)
    }

    override suspend fun getReportHistories(
        type: RequestType,
        id: Long
    ): DomainListModel<LiteReportHistoryEntity> {
        return liteRemoteDataSource.getReportHistories(type, id)
    }

    override suspend fun addRecommendTranslation(id: Long): None {
        return liteRemoteDataSource.addRecommendTranslation(id)
    }

    override suspend fun deleteRecommendTranslation(id: Long): None {
        return liteRemoteDataSource.deleteRecommendTranslation(id)
    }

    override suspend fun getUserParticipateReportHistory(
        type: RequestType,
        id: Long,
        resId: Long
    ): DomainListModel<LiteReportHistoryEntity> {
        return liteRemoteDataSource.getUserParticipateReportHistory(type, id, resId)
    }

    /**
     * Reports one response, resId, within request id, using the same reasonId argument as
     * submitReport.
     */
    override suspend fun submitResIdReport(type: RequestType, id: Long, resId: Long, reasonId: Int): None {
        return liteRemoteDataSource.submitResIdReport(type, id, resId, reasonId)
    }

    override suspend fun reRequest(type: RequestType, id: Long, additionalPoint: Int): None {
        return liteRemoteDataSource.reRequest(type, id, additionalPoint)
    }

    override suspend fun selectLiteResponse(type: RequestType, requestId: Long, responseId: Long): None {
        return liteRemoteDataSource.selectLiteResponse(type, requestId, responseId)
    }

    override suspend fun getProofreadDetail(id: Long): ProofreadDetail {
        return liteRemoteDataSource.getProofreadDetail(id)
    }

    override suspend fun submitProofread(
        id: Long,
        sentenceEntityList: List<SentenceEntity>,
        memo: String
    ): None {
        // Each SentenceEntity keeps its own index and content, and map preserves list order. For
        // example, entities with index 0 and 1 become two SentencePayloads with index 0 and 1 in
        // that order. An empty list yields a payload with no sentences.
        val itemIndexedSentenceList = sentenceEntityList.map { SentencePayload(it.index, it.content) }
        // The request id goes both into the payload and, separately, as the first argument to the
        // data source.
        val proofreadPayload = SubmitProofreadPayload(id, itemIndexedSentenceList, memo)

        return liteRemoteDataSource.submitProofread(id, proofreadPayload)
    }

    override suspend fun editProofread(
        reqId: Long,
        resId: Long,
        sentenceEntities: List<SentenceEntity>,
        memo: String
    ): None {
        // This uses the same index-and-content conversion as submitProofread, preserving list
        // order.
        val sentenceList = sentenceEntities.map { SentencePayload(it.index, it.content) }
        // EditProofreadPayload takes resId first and reqId second, the reverse of this method's
        // parameters. Both are Long, so this positional order must be kept in step with the
        // payload's constructor.
        val editProofreadPayload = EditProofreadPayload(resId, reqId, sentenceList, memo)

        return liteRemoteDataSource.editProofread(reqId, resId, editProofreadPayload)
    }

    override suspend fun getOtherMtResults(
        content: String,
        srcLangId: Int,
        dstLangId: Int,
        isAiplusAvailable: Boolean?,
        aiplusToneInfo: String?,
    ): OtherMtResultsEntity {
        // The requested engine list is always "all" and the romanization flag always "Y". Only the
        // text, the languages, the tone and the AI+ flag vary per call. A null isAiplusAvailable
        // stays null instead of being converted with toYorN.
        val payload = OtherMtPayload(
            content = content,
            srcLangId = srcLangId,
            dstLangId = dstLangId,
            reqMtList = "all",
            withRoman = "Y",
            isAiplusAvailable = isAiplusAvailable?.toYorN(),
            aiplusTone = aiplusToneInfo,
        )
        // The assembled payload is the only argument, so the languages and text reach the data
        // source only through it.
        return liteRemoteDataSource.getOtherMtResults(payload)
    }

    override suspend fun submitAudioTranscription(
        requestId: Long,
        transcription: String
    ): AudioTranscriptionEntity {
        // Unlike the other submit actions, this returns an AudioTranscriptionEntity rather than
        // None, passed back unchanged.
        return liteRemoteDataSource.submitAudioTranscription(requestId, transcription)
    }
}
