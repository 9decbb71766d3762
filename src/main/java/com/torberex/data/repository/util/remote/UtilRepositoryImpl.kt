/*
 * Implements the domain UtilRepository by forwarding each call to UtilRemoteDataSource, adding
 * only a 200-character cap on text sent for language detection. detectContent and detectLanguage
 * share that cap, so for the same text both send the same request; the first returns the single
 * nullable result and the second wraps it in a list.
 */
package com.torberex.data.repository.util.remote

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.model.util.BankEntity
import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.repository.UtilRepository
import java.io.File
import javax.inject.Inject
import com.torberex.domain.model.DomainListModel

internal class UtilRepositoryImpl @Inject constructor(
    private val utilRemoteDataSource: UtilRemoteDataSource
) : UtilRepository {
    override suspend fun getFile(filePath: String): File {
        return utilRemoteDataSource.getFile(filePath)
    }

    override suspend fun detectContent(content: String): LanguageDetectionEntity? {
        // take(200) keeps at most the first 200 characters: a 500-character text sends characters
        // 0 to 199, while a 120-character text is sent unchanged.
        return utilRemoteDataSource.detectContent(content.take(200))
    }

    override suspend fun getShortUrl(url: String): ShortUrlEntity {
        return utilRemoteDataSource.getShortUrl(url)
    }

    override suspend fun getExchangedPrice(
        fromCurrencyCode: Int,
        toCurrencyCode: Int,
        orgPrice: Int
    ): DomainTypeModel<String> {
        return utilRemoteDataSource.getExchangedPrice(fromCurrencyCode, toCurrencyCode, orgPrice)
    }

    override suspend fun getKoreanBankList(): List<BankEntity> {
        return utilRemoteDataSource.getKoreanBankList()
    }

    override suspend fun searchBankAccountHolder(
        bankCode: String,
        accountNumber: String,
        identityNumber: String
    ): String {
        return utilRemoteDataSource.searchBankAccountHolder(bankCode, accountNumber, identityNumber)
    }

    /**
     * The detections for the content, cut to 200 characters as in detectContent.
     */
    override suspend fun detectLanguage(content: String): DomainListModel<LanguageDetectionEntity> {
        // listOfNotNull turns a null detection into an empty list and a found one into a list of
        // one.
        return DomainListModel(listOfNotNull(utilRemoteDataSource.detectContent(content.take(200))))
    }
}
