/*
 * Declares suspend calls that submit text, image and audio translate requests and a proofread
 * request, plus two lookups: the related-field list and a recommended point spec for a content.
 * The three translate submits share the language, field, point, free, secret and memo arguments.
 * The image request adds a file path, rudId and an optional location. The audio request adds a
 * file path, its speech-to-text text and the engine type.
 */
package com.torberex.domain.repository

import com.torberex.domain.enums.SttEngineType
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.domain.model.request.RelatedFieldEntity

interface RequestRepository {

    suspend fun requestTextTranslate(
        requestType: String,
        content: String,
        fromLanguageId: Int,
        toLanguageId: Int,
        relatedFieldId: Int,
        point: Int,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String
    ): None

    /**
     * lat and lng are nullable, so an image request can be sent without a location.
     */
    suspend fun requestImageTranslate(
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
    ): None

    suspend fun requestAudioTranslate(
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
    ): None

    suspend fun getRelatedFieldList(): DomainListModel<RelatedFieldEntity>

    /**
     * isTranslate defaults to true; pass false to ask for a spec that is not for translation.
     */
    suspend fun getRequestPointSpec(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        contentType: String,
        isTranslate: Boolean = true
    ): RecommendPointSpecEntity

    /**
     * relatedFieldId is a Long here but an Int in the translate requests, and there is neither a
     * target language nor a requestType argument.
     */
    suspend fun requestProofread(
        fromLanguageId: Int,
        relatedFieldId: Long,
        point: Int,
        content: String,
        isFreeRequest: Boolean,
        isSecretRequest: Boolean,
        memo: String,
    ): None
}
