/*
 * Forwards translation and proofreading requests to remote APIs and turns their replies into
 * domain models. The point-spec lookup uses a flag to choose between the translate and proofread
 * APIs. The related field list is fetched, put in order and mapped. The submit methods hand a
 * payload or form fields to an API and return None once the call finishes, so callers get no reply
 * data. The file uploads first turn a local path into a multipart part through the util
 * repository, and they fill absent optional fields with empty bodies.
 */
package com.torberex.data.repository.request.remote

import com.torberex.data.ext.toPartForAudio
import com.torberex.data.ext.toRequestBody
import com.torberex.data.model.remote.payload.ProofreadPointSpecPayload
import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.data.model.remote.payload.TranslatePointSpecPayload
import com.torberex.data.model.remote.request.toDomain
import com.torberex.data.repository.request.RequestRemoteDataSource
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.TranslateApi
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.repository.UtilRepository
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * Keeps no state of its own beyond the injected APIs and repository, so calls do not depend on
 * each other's order; each method makes exactly one API call.
 */
class RequestRemoteDataSourceImpl @Inject constructor(
    private val proofreadApi: ProofreadApi,
    private val translateApi: TranslateApi,
    private val utilApi: UtilApi,
    private val utilRepository: UtilRepository,
) : RequestRemoteDataSource {
    /**
     * When isTranslate is true, both language ids go to the translate endpoint; otherwise only
     * fromLangId reaches the proofread endpoint and toLangId is ignored.
     */
    override suspend fun getRequestPointSpec(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        contentType: String,
        isTranslate: Boolean,
    ): RecommendPointSpecEntity = if (isTranslate) {
        translateApi.getRecommendedPointSpec(
            TranslatePointSpecPayload(
                fromLangId,
                toLangId,
                content,
                contentType,
            )
        ).toDomain()
    } else {
        // The proofread payload carries a single language id, so a toLangId passed here has no
        // effect.
        proofreadApi.getProofreadRecommendedPointSpec(
            ProofreadPointSpecPayload(
                fromLangId,
                content,
                contentType,
            )
        ).toDomain()
    }

    /**
     * Sorting runs on the raw order field before mapping. sortedBy is stable, so if two fields
     * both have order 2, they stay in the sequence the API returned.
     */
    override suspend fun getRelatedFieldList(): DomainListModel<RelatedFieldEntity> =
        DomainListModel(
            utilApi.getRelatedFieldList()
                .sortedBy { it.order }
                .map { it.toDomain() }
        )

    override suspend fun requestProofread(
        payload: ProofreadRequestPayload,
    ): None {
        // The API's result is discarded; if the call throws, the exception reaches the caller and
        // None is never returned.
        proofreadApi.requestProofread(payload)
        return None
    }

    override suspend fun requestTextTranslate(
        payload: TextTranslateRequestPayload
    ): None {
        // As with proofreading, None only signals that requestText completed without throwing.
        translateApi.requestText(payload)
        return None
    }

    /**
     * The nullable relatedFieldId, lat and lng are passed through unchanged; a null freeType or memo
     * is sent empty.
     */
    override suspend fun requestImageWithRudId(
        rudId: Long,
        requestType: String,
        fromLanguageId: Int,
        toLanguageId: Int,
        relatedFieldId: Int?,
        point: Int,
        isFreeRequest: String,
        freeType: String?,
        isSecretRequest: String,
        memo: String?,
        lat: Double?,
        lng: Double?,
    ): None {
        // No file is read or uploaded here; the image is referred to by rudId alone, and every
        // other value goes to the API as a named argument.
        translateApi.requestImageWithRudId(
            rudId = rudId,
            requestType = requestType,
            fromLanguageId = fromLanguageId,
            toLanguageId = toLanguageId,
            relatedFieldId = relatedFieldId,
            point = point,
            isFreeRequest = isFreeRequest,
            freeType = freeType.orEmpty(),
            isSecretRequest = isSecretRequest,
            memo = memo.orEmpty(),
            lat = lat,
            lng = lng,
        )
        return None
    }

    /**
     * Every form field arrives already encoded as a RequestBody; only the file part is built here.
     * A null freeType, lat or lng is sent as an empty part.
     */
    override suspend fun requestImageWithFile(
        filePath: String,
        requestType: RequestBody,
        fromLanguageId: RequestBody,
        toLanguageId: RequestBody,
        relatedFieldId: RequestBody,
        point: RequestBody,
        isFreeRequest: RequestBody,
        freeType: RequestBody?,
        isSecretRequest: RequestBody,
        memo: RequestBody,
        lat: RequestBody?,
        lng: RequestBody?,
    ): None {
        // The path is resolved through utilRepository before the upload starts. The image file is
        // wrapped with toPartForAudio, the same helper the audio upload uses.
        translateApi.requestImageWithFile(
            file = utilRepository.getFile(filePath).toPartForAudio(),
            requestType = requestType,
            fromLanguageId = fromLanguageId,
            toLanguageId = toLanguageId,
            relatedFieldId = relatedFieldId,
            point = point,
            isFreeRequest = isFreeRequest,
            freeType = freeType ?: "".toRequestBody(),
            isSecretRequest = isSecretRequest,
            memo = memo,
            lat = lat ?: "".toRequestBody(),
            lng = lng ?: "".toRequestBody(),
        )
        return None
    }

    override suspend fun requestAudioWithFile(
        filePath: String,
        requestType: RequestBody,
        fromLanguageId: RequestBody,
        toLanguageId: RequestBody,
        relatedFieldId: RequestBody,
        point: RequestBody,
        isFreeRequest: RequestBody,
        freeType: RequestBody?,
        isSecretRequest: RequestBody,
        memo: RequestBody,
        sttText: RequestBody,
        sttType: RequestBody,
    ): None {
        // Unlike the image upload, this request sends no location fields and adds sttText and
        // sttType. memo is required here, and only freeType falls back to an empty part.
        translateApi.requestAudioWithFile(
            file = utilRepository.getFile(filePath).toPartForAudio(),
            requestType = requestType,
            fromLanguageId = fromLanguageId,
            toLanguageId = toLanguageId,
            relatedFieldId = relatedFieldId,
            point = point,
            isFreeRequest = isFreeRequest,
            freeType = freeType ?: "".toRequestBody(),
            isSecretRequest = isSecretRequest,
            memo = memo,
            sttText = sttText,
            sttType = sttType
        )
        return None
    }
}
