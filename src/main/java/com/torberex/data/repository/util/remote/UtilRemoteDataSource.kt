/*
 * Declares the suspend operations of the util data layer: a file lookup by path, language
 * detection, URL shortening, currency conversion, a bank list and an account holder lookup, all
 * reached by UtilRepositoryImpl through this interface.
 */
package com.torberex.data.repository.util.remote

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.model.util.BankEntity
import com.torberex.domain.model.util.ShortUrlEntity
import java.io.File

internal interface UtilRemoteDataSource {
    suspend fun getFile(filePath: String): File
    /**
     * Nullable, so callers must handle content for which no detection comes back.
     */
    suspend fun detectContent(content: String): LanguageDetectionEntity?
    suspend fun getShortUrl(url: String): ShortUrlEntity
    suspend fun getExchangedPrice(fromCurrencyCode: Int, toCurrencyCode: Int, orgPrice: Int): DomainTypeModel<String>
    suspend fun getKoreanBankList(): List<BankEntity>
    suspend fun searchBankAccountHolder(bankCode: String, accountNumber: String, identityNumber: String): String
}
