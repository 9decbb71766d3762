/*
 * Wraps two remote APIs behind the utility repository and turns their responses into domain
 * models. Each method makes one suspend call and maps the result, with no state shared between
 * calls beyond the two injected APIs. Most calls go through utilAPI, and only the account-holder
 * lookup uses userApi.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.ShortUrlResponseMapper
import com.torberex.data.mapper.languageDetectionResponseMapper
import com.torberex.data.service.UserApi
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.translate.LanguageDetection
import com.torberex.domain.model.util.Bank
import com.torberex.domain.model.util.ShortUrl
import com.torberex.domain.repository.UtilRepository
import java.io.File
import javax.inject.Inject

class UtilRepositoryImpl @Inject constructor(
    private val utilAPI: UtilApi,
    private val userApi: UserApi
) : UtilRepository {

    /**
     * Returns the File only if it exists; a missing path throws a message-less
     * IllegalArgumentException, so callers must catch rather than check for null.
     */
    override suspend fun getFile(filePath: String) =
        File(filePath).takeIf { it.exists() } ?: throw IllegalArgumentException()

    override suspend fun detectLanguage(content: String): DomainListModel<LanguageDetection> {
        // Only the first 200 characters are sent for detection
        val response = utilAPI.detectLanguage(input = content.take(200))

        // Each detection response maps to one domain item in the API's order; an empty response
        // gives an empty list.
        return DomainListModel(
            itemList = response.map {
                languageDetectionResponseMapper.mapDomain(from = it)
            }
        )
    }

    override suspend fun getShortUrl(url: String): ShortUrl {
        return ShortUrlResponseMapper.mapDomain(
            from = utilAPI.getShortUrl(url = url)
        )
    }

    override suspend fun getExchangedPrice(
        fromCurrencyCode: Int,
        toCurrencyCode: Int,
        orgPrice: Int
    ): DomainTypeModel<String> {
        // Only the response's to field is kept, as a String.
        val response = utilAPI.getCurrencyExchange(fromCurrencyCode, toCurrencyCode, orgPrice)

        return DomainTypeModel(item = response.to)
    }

    override suspend fun getKoreanBankList(): DomainListModel<Bank> {
        return DomainListModel(
            itemList = utilAPI.getKoreanBankList().map {
                // Only code and name are copied into each Bank.
                Bank(
                    code = it.code,
                    name = it.name
                )
            }
        )
    }

    override suspend fun searchBankAccountHolder(
        bankCode: String,
        accountNumber: String,
        identityNumber: String
    ): DomainTypeModel<String> {
        // The bank code is sent as companyCode.
        val accountHolderResponse = userApi.searchBankAccountHolder(
            companyCode = bankCode,
            accountNumber = accountNumber,
            identityNumber = identityNumber
        )
        return DomainTypeModel(item = accountHolderResponse.accountHolder)
    }
}
