/*
 * Serves translation features by keeping recent translations in a local DAO and calling
 * TranslateApi for ES translation, full text translation, image OCR and active translator lists.
 * translateByTorberex is the only method that combines sources. It requests translations, checks
 * for a signed-in user through UserRepository, asks TranslateBookmarkRepository about each result,
 * and splits the results into a first entry and the rest. The class holds no mutable state of its
 * own, and all persistence lives in the DAO and the injected repositories.
 */
package com.torberex.data.repository

import com.torberex.data.ext.toPartForImage
import com.torberex.data.ext.toRequestBody
import com.torberex.data.local.db.dao.TranslateRecentDao
import com.torberex.data.mapper.ExistTranslatorResponseListMapper
import com.torberex.data.mapper.OCRResultResponseMapper
import com.torberex.data.mapper.TranslateRecentEntityListMapper
import com.torberex.data.model.entity.TranslateRecentEntity
import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.data.model.remote.translate.TextTranslationResponse
import com.torberex.data.service.TranslateApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.ExistTranslator
import com.torberex.domain.model.translate.OCRResult
import com.torberex.domain.model.translate.TranslateRecent
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.repository.TranslateBookmarkRepository
import com.torberex.domain.repository.TranslateRepository
import com.torberex.domain.repository.UserRepository
import java.io.File
import javax.inject.Inject

class TranslateRepositoryImpl @Inject constructor(
    private val translateApi: TranslateApi,
    private val translateRecentDao: TranslateRecentDao,
    private val translateBookmarkRepository: TranslateBookmarkRepository,
    private val userRepository: UserRepository
) : TranslateRepository {

    companion object {
        const val AI_TR_SIZE = 1
        const val SIMILAR_TR_SIZE = 20
        const val MAX_LANGUAGE_DETECTION_CONTENT_LENGTH = 200
    }

    override suspend fun getTranslateRecent(): DomainListModel<TranslateRecent> {
        // Entity rows from the DAO are turned into domain items by the list mapper, keeping the
        // order in which getItems returns them.
        return TranslateRecentEntityListMapper.mapDomainList(translateRecentDao.getItems())
    }

    override suspend fun insertTranslateRecent(item: TranslateRecent) {
        // The domain item is copied field by field, but displayOrder is replaced with the current
        // time in milliseconds. An entry saved 500 ms after another therefore carries a value 500
        // greater.
        translateRecentDao.insertOrUpdate(TranslateRecentEntity(content = item.content,
            translation = item.translation,
            fromLangId = item.fromLangId,
            toLangId = item.toLangId,
            isBookmarked = item.isBookmarked,
            displayOrder = System.currentTimeMillis(),
            key = item.key
        ))
    }

    override suspend fun deleteTranslateRecent(content: String, fromLangId: Int, toLangId: Int) {
        // Rows are matched by the content together with both language ids.
        translateRecentDao.delete(content, fromLangId, toLangId)
    }

    override suspend fun translateByES(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): ElasticSearchResult {
        val response = translateApi.getEsTranslation(fromLangId, toLangId, content)
        // The result echoes the requested languages and content and adds only the translation text
        // from the response.
        return ElasticSearchResult(fromLangId, toLangId, content, response.translation)
    }

    override suspend fun translateByTorberex(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): TranslationResult {
        val payload = TextTranslationPayload(fromLangId, toLangId, content, "Y", 21)
        val response = translateApi.getTextTranslation(payload)
        // Bookmarks are only looked up for a signed-in user
        val isTest = userRepository.getMe() != null

        // Each response item becomes a Translation carrying the requested language ids, not any
        // from the response, and null romanization fields become empty strings. Because &&
        // short-circuits, no bookmark lookup runs at all when getMe() returns null.
        val list = DomainListModel(response.map {
            Translation(
                requestId = it.requestId,
                key = it.key,
                fromId = fromLangId,
                toId = toLangId,
                contentFrom = it.contentFrom,
                contentTo = it.contentTo,
                isBookmarked = isTest && isBookmarked(it, fromLangId, toLangId),
                contentRomanize = it.contentRomanize.orEmpty(),
                trRomanize = it.trRomanize.orEmpty()
            )
        }).list

        // The first translation goes in the first argument and the rest in the second, so for
        // three items item 0 is passed alone and items 1 and 2 form the list. The response must
        // not be empty, since first() throws NoSuchElementException on an empty list.
        return TranslationResult(list.first() as Translation, list.drop(1))
    }

    /**
     * Queries the bookmark repository with the response's key and both texts plus the requested
     * language ids. It runs once per translation item, so n results mean n lookups.
     */
    private suspend fun isBookmarked(
        response: TextTranslationResponse,
        fromLangId: Int,
        toLangId: Int
    ): Boolean {
        return translateBookmarkRepository.isBookmarked(
            response.key,
            fromLangId,
            toLangId,
            response.contentFrom,
            response.contentTo
        )
    }

    override suspend fun getImageText(
        image: File,
        fromLangId: Int
    ): OCRResult {
        // The image is wrapped as a multipart part and the language id is sent as its decimal
        // text, so 5 becomes "5". The OCR response is then converted by its mapper.
        return OCRResultResponseMapper.mapDomain(
            translateApi.requestOCR(image.toPartForImage(), fromLangId.toString().toRequestBody())
        )
    }

    override suspend fun getActiveTranslator(
        fromLangId: Int,
        toLangId: Int,
    ): DomainListModel<ExistTranslator> {
        // The response list is mapped directly to domain translators for the given language pair.
        return ExistTranslatorResponseListMapper.mapDomainList(translateApi.getActiveTranslator(fromLangId, toLangId))
    }
}
