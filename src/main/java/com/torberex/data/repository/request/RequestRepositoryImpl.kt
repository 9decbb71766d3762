/*
 * Turns domain request calls into remote data source calls and normalises values on the way.
 * Booleans are converted with toYorN, and a free request is tagged with the monthly free type. The
 * text and proofread paths also send a non-positive related field id and an empty memo as null.
 * Text and proofread requests are packed into payload objects, while image and audio requests are
 * split into multipart RequestBody parts. An image with a positive rudId is sent by reference
 * rather than uploaded from filePath.
 */
package com.torberex.data.repository.request

import com.torberex.data.ext.toRequestBody
import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.domain.enums.SttEngineType
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.repository.RequestRepository

import javax.inject.Inject

class RequestRepositoryImpl @Inject constructor(
    private val requestRemoteDataSource: RequestRemoteDataSource
) : RequestRepository {

    /**
     * Forwards every argument unchanged, including isTranslate, to the data source.
     */
    override suspend fun getRequestPointSpec(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        contentType: String,
        isTranslate: Boolean
    ) = requestRemoteDataSource.getRequestPointSpec(
        content,
        fromLangId,
        toLangId,
        contentType,
        isTranslate
    )

    override suspend fun getRelatedFieldList(): DomainListModel<RelatedFieldEntity> {
        return requestRemoteDataSource.getRelatedFieldList()
    }

    /**
     * fromLanguageId fills the payload's langId; no target language is sent for proofreading.
     */
    override suspend fun requestProofread(
        fromLanguageId: Int,
        relatedFieldId: Long,
        point: Int,
        content: String,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String
    ): None {
        // A relatedFieldId of 0 or below is sent as null, so 0 gives fieldId null and 12 gives 12.
        // An empty memo is sent as null. freeType is FREE_TYPE_MONTHLY only when isFreeRequest is
        // true and null otherwise.
        return requestRemoteDataSource.requestProofread(
            payload = ProofreadRequestPayload(
                content = content,
                fieldId = if (relatedFieldId > 0) relatedFieldId.toLong() else null,
                freeReq = isFreeRequest.toYorN(),
                langId = fromLanguageId,
                memo = memo.ifEmpty { null },
                point = point,
                secret = isSecretRequest.toYorN(),
                freeType = if (isFreeRequest) FREE_TYPE_MONTHLY else null,
            )
        )
    }

    override suspend fun requestTextTranslate(
        requestType: String,
        content: String,
        fromLanguageId: Int,
        toLanguageId: Int,
        relatedFieldId: Int,
        point: Int,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String
    ): None {
        // Follows the same null and freeType rules as requestProofread.
        return requestRemoteDataSource.requestTextTranslate(
            payload = TextTranslateRequestPayload(
                requestType = requestType,
                content = content,
                fromLanguageId = fromLanguageId,
                toLanguageId = toLanguageId,
                relatedFieldId = if (relatedFieldId > 0) relatedFieldId else null,
                point = point,
                isFreeRequest = isFreeRequest.toYorN(),
                isSecretRequest = isSecretRequest.toYorN(),
                freeType = if (isFreeRequest) FREE_TYPE_MONTHLY else null,
                memo = memo.ifEmpty { null }
            )
        )
    }

    override suspend fun requestImageTranslate(
        requestType: String,
        fromLanguageId: Int,
        toLanguageId: Int,
        relatedFieldId: Int,
        point: Int,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String,
        filePath: String,
        rudId: Long,
        lat: Double?,
        lng: Double?
    ): None {
        // A positive rudId sends the image by that id with plain values, and filePath is not used.
        // A rudId of 0 or below falls through to the file upload branch, where rudId is not used.
        if (rudId > 0) {
            return requestRemoteDataSource.requestImageWithRudId(
                rudId = rudId,
                requestType = requestType,
                fromLanguageId = fromLanguageId,
                toLanguageId = toLanguageId,
                relatedFieldId = if (relatedFieldId > 0) relatedFieldId else null,
                point = point,
                isFreeRequest = isFreeRequest.toYorN(),
                isSecretRequest = isSecretRequest.toYorN(),
                freeType = if (isFreeRequest) FREE_TYPE_MONTHLY else null,
                memo = memo.ifEmpty { null },
                lat = lat,
                lng = lng
            )
        } else {
            // Unlike the rudId branch, relatedFieldId is sent as its number even when 0 or below,
            // so 0 becomes the part "0". The memo is sent even when empty. Only freeType, lat and
            // lng can be null, and lat and lng are encoded only when present.
            return requestRemoteDataSource.requestImageWithFile(
                filePath = filePath,
                requestType = requestType.toRequestBody(),
                fromLanguageId = fromLanguageId.toString().toRequestBody(),
                toLanguageId = toLanguageId.toString().toRequestBody(),
                relatedFieldId = relatedFieldId.toString().toRequestBody(),
                point = point.toString().toRequestBody(),
                isFreeRequest = isFreeRequest.toYorN().toRequestBody(),
                freeType = if (isFreeRequest) FREE_TYPE_MONTHLY.toRequestBody() else null,
                isSecretRequest = isSecretRequest.toYorN().toRequestBody(),
                memo = memo.toRequestBody(),
                lat = lat?.toString()?.toRequestBody(),
                lng = lng?.toString()?.toRequestBody()
            )
        }
    }

    override suspend fun requestAudioTranslate(
        requestType: String,
        fromLanguageId: Int,
        toLanguageId: Int,
        relatedFieldId: Int,
        point: Int,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String,
        filePath: String,
        sttText: String,
        sttType: SttEngineType
    ): None {
        // Uses the same encoding as the image file branch. relatedFieldId and memo are sent as
        // given, without the null rules of the text path, and sttType is sent as its type value.
        return requestRemoteDataSource.requestAudioWithFile(
            filePath = filePath,
            requestType = requestType.toRequestBody(),
            fromLanguageId = fromLanguageId.toString().toRequestBody(),
            toLanguageId = toLanguageId.toString().toRequestBody(),
            relatedFieldId = relatedFieldId.toString().toRequestBody(),
            point = point.toString().toRequestBody(),
            isFreeRequest = isFreeRequest.toYorN().toRequestBody(),
            freeType = if (isFreeRequest) FREE_TYPE_MONTHLY.toRequestBody() else null,
            isSecretRequest = isSecretRequest.toYorN().toRequestBody(),
            memo = memo.toRequestBody(),
            sttText = sttText.toRequestBody(),
            sttType = sttType.type.toRequestBody()
        )
    }

    companion object {
        /**
         * This is the only freeType value this class sends, and it is sent only for free requests;
         * non-free requests pass null.
         */
        private const val FREE_TYPE_MONTHLY = "M"
    }

}
