/*
 * Declares the remote translation calls: a search-based lookup, engine translation from a prebuilt
 * payload, text extraction from an image file, and a query for translators active on a language
 * pair. Each call is suspend and takes integer language ids, with OCR taking only the source id.
 */
package com.torberex.data.repository.translate

import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.translate.ElasticSearchResult
import com.torberex.domain.model.translate.ExistTranslatorEntity
import com.torberex.domain.model.translate.OCRResultEntity
import com.torberex.domain.model.translate.TranslationResult
import java.io.File

interface TranslateRemoteDataSource {
    suspend fun translateByES(content: String, fromLangId: Int, toLangId: Int): ElasticSearchResult
    suspend fun translateByTorberex(
        fromLangId: Int, toLangId: Int,
        payload: TextTranslationPayload
    ): TranslationResult

    suspend fun getImageText(image: File, fromLangId: Int): OCRResultEntity

    suspend fun getActiveTranslator(
        fromLangId: Int, toLangId: Int
    ): DomainListModel<ExistTranslatorEntity>
}
