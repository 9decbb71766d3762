/*
 * Declares translation work: translation through translateByTorberex, a search result through
 * translateByES, and OCR of an image file. It also declares user-specific validity checks for
 * text, image and audio requests, recent-translation storage, and the list of active translators
 * for a language pair.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.model.translate.BookmarkAbleTr
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.ExistTranslatorEntity
import com.torberex.domain.model.translate.OCRResultEntity
import com.torberex.domain.model.translate.TranslateRecentEntity
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.model.user.UserEntity
import java.io.File

interface TranslateRepository {

    suspend fun translateByTorberex(
        content: String,
        fromLangId: Int,
        toLangId: Int,
    ): TranslationResult

    suspend fun translateByES(
        content: String,
        fromLangId: Int,
        toLangId: Int
    ): ElasticSearchResult

    suspend fun getImageText(
        image: File,
        fromLangId: Int
    ): OCRResultEntity

    /**
     * Each validity check takes the whole UserEntity along with the request's languages and
     * content.
     */
    suspend fun checkValidTextRequest(
        content: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck

    /**
     * The image check needs the rudId, the extracted content and the file path, while the audio
     * check needs the file path and the speech-to-text text.
     */
    suspend fun checkValidImageRequest(
        rudId: Long,
        content: String,
        filePath: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck

    suspend fun checkValidAudioRequest(
        filePath: String,
        sttText: String,
        fromLangId: Int,
        toLangId: Int,
        user: UserEntity
    ): ValidRequestCheck

    /**
     * Two recent-translation sets of calls exist. This one uses a plain List, deletes by content
     * and language pair, and inserts a BookmarkAbleTr. getTranslateRecent and
     * insertTranslateRecent use DomainListModel and TranslateRecentEntity.
     */
    suspend fun getRecentTranslates(): List<TranslateRecentEntity>

    /**
     * Deletion matches on the content and both language ids, not on a key.
     */
    suspend fun deleteRecentTranslate(
        content: String,
        fromLangId: Int,
        toLangId: Int
    )

    suspend fun insertRecentTranslate(
        item: BookmarkAbleTr
    )

    suspend fun getActiveTranslator(
        fromLangId: Int,
        toLangId: Int,
    ): DomainListModel<ExistTranslatorEntity>

    suspend fun getTranslateRecent(): DomainListModel<TranslateRecentEntity>

    suspend fun insertTranslateRecent(item: TranslateRecentEntity)
}
