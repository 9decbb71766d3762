/*
 * Turns domain request parameters into API payloads and sends proofreading and translation
 * requests; it also fetches recommended point specs and the related-field list. Point-spec lookups
 * go to the translate or proofread API depending on a flag, and both responses pass through
 * RecommendPointSpecResponseMapper. Translation requests are dispatched on the Params subtype.
 * Text is sent as a payload object, an image either by rudId or as an uploaded file, and audio
 * always as a file. File paths are resolved through utilRepository before multipart upload. The
 * only state held is the injected collaborators, so calls need no particular order.
 */
package com.torberex.data.repository

import com.torberex.data.ext.toPartForAudio
import com.torberex.data.ext.toPartForImage
import com.torberex.data.ext.toRequestBody
import com.torberex.data.mapper.RecommendPointSpecResponseMapper
import com.torberex.data.model.remote.payload.ProofreadPointSpecPayload
import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.data.model.remote.payload.TranslatePointSpecPayload
import com.torberex.data.model.remote.request.toDomain
import com.torberex.data.service.ProofreadApi
import com.torberex.data.service.TranslateApi
import com.torberex.data.service.UtilApi
import com.torberex.domain.ext.toYorN
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.request.RecommendPointSpec
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.repository.RequestRepository
import com.torberex.domain.repository.UtilRepository
import com.torberex.domain.usecase.request.ProofreadRequestUseCase
import com.torberex.domain.usecase.request.TranslateRequestUseCase
import javax.inject.Inject

/**
 * Implements RequestRepository by delegating network calls to three API services and file lookup
 * to UtilRepository.
 */
class RequestRepositoryImpl @Inject constructor(
    private val proofreadApi: ProofreadApi,
    private val translateApi: TranslateApi,
    private val utilApi: UtilApi,
    private val utilRepository: UtilRepository
) : RequestRepository {

    override suspend fun getRequestPointSpec(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        contentType: String,
        isTranslate: Boolean
    ): RecommendPointSpec {
        // Translation needs both source and target language ids, while the proofread payload takes
        // only fromLangId, so toLangId is ignored when isTranslate is false.
        return if (isTranslate) {
            val payload =
                TranslatePointSpecPayload(fromLangId, toLangId, content, contentType)
            RecommendPointSpecResponseMapper.mapDomain(translateApi.getRecommendedPointSpec(payload))
        } else {
            val payload =
                ProofreadPointSpecPayload(fromLangId, content, contentType)
            RecommendPointSpecResponseMapper.mapDomain(proofreadApi.getProofreadRecommendedPointSpec(payload))
        }
    }

    /**
     * The list is sorted ascending by each item's order before being mapped to domain entities.
     * sortedBy is stable, so items with equal order keep the sequence the API returned.
     */
    override suspend fun getRelatedFieldList(): DomainListModel<RelatedFieldEntity> {
        return DomainListModel(
            utilApi.getRelatedFieldList()
                .sortedBy { it.order }
                .map { it.toDomain() }
        )
    }

    override suspend fun requestProofread(param: ProofreadRequestUseCase.Params): None {
        // A relatedFieldId of 0 or below is sent as null, and an empty memo is sent as null. When
        // isFreeRequest is true, the free request type is FREE_TYPE_MONTHLY; otherwise it is null.
        // For example, the values (relatedFieldId 0, memo "", free true) become (null, null, "M").
        val payload = ProofreadRequestPayload(
            param.content,
            param.relatedFieldId.takeIf { it > 0 },
            param.isFreeRequest.toYorN(),
            param.fromLanguageId,
            param.memo.ifEmpty { null },
            param.point,
            param.isSecretRequest.toYorN(),
            if (param.isFreeRequest) FREE_TYPE_MONTHLY else null
        )

        proofreadApi.requestProofread(payload)

        // The API result is discarded, so the caller learns of success only through the call
        // completing without throwing.
        return None
    }

    override suspend fun requestTranslate(param: TranslateRequestUseCase.Params): None {
        // The when covers Text, Image and Audio; any other Params subtype would fall through
        // without sending anything.
        when (param) {
            is TranslateRequestUseCase.Params.Text -> {
                // This uses the same null rules as the proofread payload, plus requestType and
                // toLanguageId.
                val payload = TextTranslateRequestPayload(
                    param.requestType,
                    param.content,
                    param.fromLanguageId,
                    param.toLanguageId,
                    param.relatedFieldId.takeIf { it > 0 },
                    param.point,
                    param.isFreeRequest.toYorN(),
                    if (param.isFreeRequest) FREE_TYPE_MONTHLY else null,
                    param.isSecretRequest.toYorN(),
                    param.memo.ifEmpty { null }
                )

                translateApi.requestText(payload)
            }
            is TranslateRequestUseCase.Params.Image -> {
                // A positive rudId selects the call that passes the id and the device coordinates
                // directly as arguments. A rudId of 0 or below falls through to reading the file
                // at filePath.
                if (param.rudId > 0) {
                    translateApi.requestImageWithRudId(
                        rudId = param.rudId,
                        requestType = param.requestType,
                        fromLanguageId = param.fromLanguageId,
                        toLanguageId = param.toLanguageId,
                        relatedFieldId = param.relatedFieldId.takeIf { it > 0 },
                        point = param.point,
                        isTodaySave = param.isFreeRequest.toYorN(),
                        freeRequestType = if (param.isFreeRequest) FREE_TYPE_MONTHLY else null,
                        isHidden = param.isSecretRequest.toYorN(),
                        memo = param.memo.ifEmpty { null },
                        deviceLatitude = param.lat,
                        deviceLongitude = param.lng
                    )
                } else {
                    val file = utilRepository.getFile(param.filePath)

                    // Every field is sent as a text request-body part. The latitude and longitude
                    // parts are null when the corresponding coordinates are null, and
                    // freeRequestType is null for non-free requests.
                    translateApi.requestImageWithFile(
                        file = file.toPartForImage(),
                        requestType = param.requestType.toRequestBody(),
                        fromLanguageId = param.fromLanguageId.toString().toRequestBody(),
                        toLanguageId = param.toLanguageId.toString().toRequestBody(),
                        relatedFieldId = param.relatedFieldId.toString().toRequestBody(),
                        point = param.point.toString().toRequestBody(),
                        isTodaySave = param.isFreeRequest.toYorN().toRequestBody(),
                        freeRequestType = if (param.isFreeRequest) FREE_TYPE_MONTHLY.toRequestBody() else null,
                        isHidden = param.isSecretRequest.toYorN().toRequestBody(),
                        memo = param.memo.toRequestBody(),
                        deviceLatitude = param.lat?.toString()?.toRequestBody(),
                        deviceLongitude = param.lng?.toString()?.toRequestBody()
                    )
                }
            }
            is TranslateRequestUseCase.Params.Audio -> {
                // Audio has no rudId branch, so a file is always read. Its upload adds the
                // speech-to-text fields sttText and sttType.type and sends no location.
                val file = utilRepository.getFile(param.filePath)
                translateApi.requestAudioWithFile(
                    file = file.toPartForAudio(),
                    requestType = param.requestType.toRequestBody(),
                    fromLanguageId = param.fromLanguageId.toString().toRequestBody(),
                    toLanguageId = param.toLanguageId.toString().toRequestBody(),
                    relatedFieldId = param.relatedFieldId.toString().toRequestBody(),
                    point = param.point.toString().toRequestBody(),
                    isTodaySave = param.isFreeRequest.toYorN().toRequestBody(),
                    freeRequestType = if (param.isFreeRequest) FREE_TYPE_MONTHLY.toRequestBody() else null,
                    isHidden = param.isSecretRequest.toYorN().toRequestBody(),
                    memo = param.memo.toRequestBody(),
                    sttText = param.sttText.toRequestBody(),
                    sttType = param.sttType.type.toRequestBody()
                )
            }
        }

        return None
    }

    companion object {
        /**
         * Every request path sends this value as the free request type whenever isFreeRequest is
         * true.
         */
        private const val FREE_TYPE_MONTHLY = "M"
    }
}
