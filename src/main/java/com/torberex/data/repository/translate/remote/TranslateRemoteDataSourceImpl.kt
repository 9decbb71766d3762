/*
 * Fetches text translations, Elasticsearch matches, OCR text and available translators through
 * TranslateApi and maps each response into domain models. For text translation, the login check
 * runs once per call, and bookmark lookups happen only for a signed-in user. The language ids
 * passed in are copied onto each result rather than read from the responses. Beyond the injected
 * collaborators, no state is kept between calls.
 */
package com.torberex.data.repository.translate.remote

import com.torberex.data.ext.toPartForImage
import com.torberex.data.ext.toRequestBody
import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.data.model.remote.translate.TextTranslationResponse
import com.torberex.data.model.remote.translate.toDomain
import com.torberex.data.repository.translate.TranslateRemoteDataSource
import com.torberex.data.service.TranslateApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.ExistTranslatorEntity
import com.torberex.domain.model.translate.OCRResultEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.repository.UserRepository
import java.io.File
import javax.inject.Inject

class TranslateRemoteDataSourceImpl @Inject constructor(
    private val translateApi: TranslateApi,
    private val userRepository: UserRepository,
    private val translateBookmarkRepository: TranslateBookmarkRepository
) : TranslateRemoteDataSource {
    override suspend fun translateByTorberex(
        fromLangId: Int,
        toLangId: Int,
        payload: TextTranslationPayload
    ): TranslationResult {
        val response = translateApi.getTextTranslation(payload)
        // A non-null result from getMe() counts as signed in; checking once here spares anonymous
        // users a bookmark lookup for every item.
        val isAuthenticated = userRepository.getMe() != null
        val result = DomainListModel(response.map {
            with(it) {
                Translation(
                    id = requestId,
                    key = key,
                    fromLangId = fromLangId,
                    toLangId = toLangId,
                    content = contentFrom,
                    translation = contentTo,
                    isBookmarked = if (isAuthenticated) {
                        // The inline map lets this suspend call run for each response item in
                        // turn, so the total wait grows with the number of items.
                        isBookmarked(this, fromLangId, toLangId)
                    } else {
                        false
                    },
                    contentRomanize = contentRomanize,
                    trRomanize = trRomanize
                )
            }
        })
        // The first item is taken as the AI translation and the rest become similar
        // translations, so an empty response makes first() throw.
        return TranslationResult(
            aiTranslation = result.list.first(),
            similarTranslations = result.list.drop(1)
        )
    }

    /**
     * A bookmark matches only when the hash key, both language ids and both texts all agree with
     * the stored entry.
     */
    private suspend fun isBookmarked(
        response: TextTranslationResponse,
        fromLangId: Int,
        toLangId: Int
    ): Boolean {
        return translateBookmarkRepository.isBookmarked(
            hashKey = response.key,
            fromLangId = fromLangId,
            toLangId = toLangId,
            contentFrom = response.contentFrom,
            contentTo = response.contentTo
        )
    }

    override suspend fun translateByES(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): ElasticSearchResult {
        return translateApi.getEsTranslation(
            fromLangId = fromLangId,
            toLangId = toLangId,
            content = content
        ).run {
            // contentFrom echoes the caller's query text; only the translation field comes from
            // the response.
            ElasticSearchResult(
                fromLangId = fromLangId,
                toLangId = toLangId,
                contentFrom = content,
                contentTo = translation
            )
        }
    }

    override suspend fun getImageText(image: File, fromLangId: Int): OCRResultEntity {
        // The endpoint takes multipart parts, so the id is sent as a string body; the caller's
        // source language fills the targetLangId parameter.
        return translateApi.requestOCR(
            imageFile = image.toPartForImage(),
            targetLangId = fromLangId.toString().toRequestBody()
        ).toDomain()
    }

    override suspend fun getActiveTranslator(
        fromLangId: Int,
        toLangId: Int
    ): DomainListModel<ExistTranslatorEntity> {
        return DomainListModel(
            translateApi.getActiveTranslator(
                sourceLangId = fromLangId,
                destinationLangId = toLangId
            ).map { it.toDomain() }
        )
    }
}
