/*
 * Declares suspend helpers for language detection, file access, short URLs, currency conversion
 * and Korean bank lookups. Callers run each one from a coroutine, and no member depends on
 * another.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.model.util.BankEntity
import com.torberex.domain.model.util.ShortUrlEntity

import java.io.File
import com.torberex.domain.model.DomainListModel

/**
 * detectContent may return null, so callers must handle an absent result.
 */
interface UtilRepository {

    suspend fun detectContent(content: String): LanguageDetectionEntity?

    suspend fun getFile(filePath: String): File

    suspend fun getShortUrl(url: String): ShortUrlEntity

    /**
     * Currencies are given as Int codes, and the converted price comes back inside DomainTypeModel
     * as a String.
     */
    suspend fun getExchangedPrice(fromCurrencyCode: Int, toCurrencyCode: Int, orgPrice: Int): DomainTypeModel<String>

    suspend fun getKoreanBankList(): List<BankEntity>

    suspend fun searchBankAccountHolder(
        bankCode: String,
        accountNumber: String,
        identityNumber: String,
    ): String

    /**
     * Returns a list model of detections, while detectContent returns one nullable entity.
     */
    suspend fun detectLanguage(content: String): DomainListModel<LanguageDetectionEntity>
}
