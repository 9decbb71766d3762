package com.torberex.data.repository.util.remote

import com.torberex.data.model.remote.util.toDomain
import com.torberex.data.service.UserApi
import com.torberex.data.service.UtilApi
import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.translate.LanguageDetectionEntity
import com.torberex.domain.model.util.BankEntity
import com.torberex.domain.model.util.ShortUrlEntity
import java.io.File
import javax.inject.Inject

internal class UtilRemoteDataSourceImpl @Inject constructor(
    private val utilAPI: UtilApi,
    private val userApi: UserApi
) : UtilRemoteDataSource {
    override suspend fun getFile(filePath: String): File {
        // Checks the local file system only, with no request; a path with no existing file throws
        // IllegalArgumentException instead of returning.
        return File(filePath).takeIf { it.exists() } ?: throw IllegalArgumentException()
    }

    override suspend fun detectContent(content: String): LanguageDetectionEntity? {
        // Only the first mapped detection is kept; an empty response list gives null.
        return utilAPI.detectLanguage(content).map { it.toDomain() }.firstOrNull()
    }

    override suspend fun getShortUrl(url: String): ShortUrlEntity {
        return utilAPI.getShortUrl(url).toDomain()
    }

    override suspend fun getExchangedPrice(
        fromCurrencyCode: Int,
        toCurrencyCode: Int,
        orgPrice: Int
    ): DomainTypeModel<String> {
        // Only the converted amount in the response's to field is kept, wrapped in a
        // DomainTypeModel.
        return DomainTypeModel(utilAPI.getCurrencyExchange(fromCurrencyCode, toCurrencyCode, orgPrice).to)
    }

    override suspend fun getKoreanBankList(): List<BankEntity> {
        return utilAPI.getKoreanBankList().map { it.toDomain() }
    }

    override suspend fun searchBankAccountHolder(
        bankCode: String,
        accountNumber: String,
        identityNumber: String
    ): String {
        return userApi.searchBankAccountHolder(bankCode, accountNumber, identityNumber).accountHolder
    }
}
