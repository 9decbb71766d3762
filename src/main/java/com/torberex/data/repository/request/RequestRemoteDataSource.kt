/*
 * Contract for the remote calls behind translation and proofreading requests: a point quote for
 * content, the list of related fields, and the submission of text, image and audio requests. Text
 * and proofread requests travel as payload objects. File uploads take a local file path plus
 * multipart RequestBody parts that the caller has already built. An image identified by rudId is
 * sent with plain values instead.
 */
package com.torberex.data.repository.request

import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.None
import com.torberex.domain.model.request.RecommendPointSpecEntity
import com.torberex.domain.model.request.RelatedFieldEntity

import okhttp3.RequestBody

interface RequestRemoteDataSource {

    /**
     * isTranslate defaults to true when a caller leaves it out.
     */
    suspend fun getRequestPointSpec(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        contentType: String,
        isTranslate: Boolean = true
    ): RecommendPointSpecEntity

    suspend fun getRelatedFieldList(): DomainListModel<RelatedFieldEntity>

    suspend fun requestProofread(payload: ProofreadRequestPayload): None

    suspend fun requestTextTranslate(payload: TextTranslateRequestPayload): None

    /**
     * Every field arrives already encoded as a RequestBody. freeType, lat and lng are the only
     * nullable parts.
     */
    suspend fun requestImageWithFile(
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
        lng: RequestBody?
    ): None

    /**
     * Takes plain typed values instead of RequestBody parts. relatedFieldId, freeType, memo, lat
     * and lng are nullable.
     */
    suspend fun requestImageWithRudId(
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
        lng: Double?
    ): None

    /**
     * Mirrors requestImageWithFile but carries sttText and sttType in place of coordinates. Only
     * freeType is nullable here.
     */
    suspend fun requestAudioWithFile(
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
        sttType: RequestBody
    ): None
}
