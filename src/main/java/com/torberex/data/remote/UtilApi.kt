/*
 * Declares Retrofit GET endpoints for shared lookups: bank and country lists, language detection
 * for a text, URL shortening and currency conversion, with every input sent as a query parameter.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.util.BankResponse
import com.torberex.data.model.remote.util.CountryResponse
import com.torberex.data.model.remote.util.CurrencyExchangeResponse
import com.torberex.data.model.remote.util.LanguageDetectionResponse
import com.torberex.data.model.remote.util.ShortUrlResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UtilApi {

    @GET("util/list/bank")
    suspend fun getKoreanBankList(): List<BankResponse>

    @GET("util/list/country")
    suspend fun getCountryList(): List<CountryResponse>

    /**
     * The content travels in the query string, so long texts make the URL longer and are
     * URL-encoded by Retrofit.
     */
    @GET("util/detect/text")
    suspend fun detectLanguage(
        @Query("content") content: String
    ): List<LanguageDetectionResponse>

    @GET("util/short_torberex")
    suspend fun getShortUrl(
        @Query("url") url: String
    ): ShortUrlResponse

    @GET("util/currency_exchange")
    suspend fun getCurrencyExchange(
        @Query("src_id") fromCurrencyCode: Int,
        @Query("dst_id") toCurrencyCode: Int,
        @Query("src_price") price: Int,
    ): CurrencyExchangeResponse

}
