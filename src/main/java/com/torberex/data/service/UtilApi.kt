/*
 * Declares Retrofit suspend GET endpoints for reference data: language lists and string sets,
 * field lists, service info, currency conversion, bank and country lists, text language detection
 * and URL shortening. Retrofit builds the implementation, resolves each relative path against its
 * base URL and decodes the body into the declared return type.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.LanguageInfoResponse
import com.torberex.data.model.remote.ServiceInfoResponse
import com.torberex.data.model.remote.request.RelatedFieldResponse
import com.torberex.data.model.remote.util.BankResponse
import com.torberex.data.model.remote.util.CountryResponse
import com.torberex.data.model.remote.util.CurrencyExchangeResponse
import com.torberex.data.model.remote.util.LanguageDetectionResponse
import com.torberex.data.model.remote.util.ShortUrlResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UtilApi {

    /**
     * When the caller omits filterNativeLang, "N" is sent as filter_native_lang.
     */
    @GET("1.2/util/list/lang")
    suspend fun getLangList(
        @Query("lang_code") langCode: String,
        @Query("filter_native_lang") filterNativeLang: String = "N",
    ): List<LanguageInfoResponse>

    /**
     * The body is decoded as a flat string-to-string map.
     */
    @GET("1.2/util/lang_set/{langCode}")
    suspend fun getLangSet(@Path("langCode") langCode: String): Map<String, String>

    /**
     * This endpoint is under 1.3, unlike the rest of this interface.
     */
    @GET("1.3/util/list/ones_fields")
    suspend fun getRelatedFieldList(): List<RelatedFieldResponse>

    @GET("1.2/util/service/info")
    suspend fun getServiceInfo(): ServiceInfoResponse

    /**
     * The values are Ints sent as src_id and dst_id, and the price is an Int, so fractional
     * amounts cannot be sent.
     */
    @GET("1.2/util/currency_exchange")
    suspend fun getCurrencyExchange(
        @Query("src_id") fromCurrencyCode: Int,
        @Query("dst_id") toCurrencyCode: Int,
        @Query("src_price") price: Int,
    ) : CurrencyExchangeResponse

    @GET("1.2/util/list/bank")
    suspend fun getKoreanBankList(): List<BankResponse>

    @GET("1.2/util/list/country")
    suspend fun getCountryList(): List<CountryResponse>

    /**
     * The text travels URL-encoded in the query string.
     */
    @GET("1.2/util/detect/text")
    suspend fun detectLanguage(
        @Query("content") content: String
    ) : List<LanguageDetectionResponse>

    @GET("1.2/util/short_torberex")
    suspend fun getShortUrl(
        @Query("url") url: String
    ) : ShortUrlResponse
}
