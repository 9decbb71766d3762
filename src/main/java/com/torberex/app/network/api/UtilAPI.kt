/*
 * Declares Retrofit lookups for shared reference data and helpers: language detection, banks,
 * countries, currency exchange, language lists, service info, country by IP and short links. The
 * country list is available both as a Call through getCountries and as a suspend Response through
 * getCountryList.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.Language
import com.torberex.app.network.model.ShortenUrlEntity
import com.torberex.core.data.remote.model.DetectedLanguage
import com.torberex.core.data.remote.model.ServiceInfo
import com.torberex.core.data.remote.model.profile.Country
import com.torberex.core.data.remote.model.store.Bank
import com.torberex.core.data.remote.model.util.CurrencyExchange
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UtilAPI {

    @GET("util/detect/text")
    suspend fun detectLanguage(@Query("content") content: String): Response<List<DetectedLanguage>>

    @GET("util/list/bank")
    fun getBanks(): Call<List<Bank>>

    @GET("util/list/country")
    fun getCountries(): Call<List<Country>>

    @GET("util/list/country")
    suspend fun getCountryList(): Response<List<Country>>

    /**
     * The ids and amount are whole numbers. For example, (1, 2, 1000) requests
     * util/currency_exchange?src_id=1&dst_id=2&src_price=1000.
     */
    @GET("util/currency_exchange")
    suspend fun getCurrencyExchange(
        @Query("src_id") fromCurrencyCode: Int,
        @Query("dst_id") toCurrencyCode: Int,
        @Query("src_price") price: Int
    ): Response<CurrencyExchange>

    /**
     * filter_native_lang is always sent, as "N" unless the caller passes another value.
     */
    @GET("util/list/lang")
    suspend fun getLangList(
        @Query("lang_code") langCode: String,
        @Query("filter_native_lang") filterNativeLang: String = "N"
    ): Response<List<Language>>

    /**
     * langCode becomes a path segment, so Retrofit percent-encodes it as one.
     */
    @GET("util/lang_set/{langCode}")
    suspend fun getLangSet(@Path("langCode") langCode: String): Response<ResponseBody>

    @GET("util/service/info")
    suspend fun getServiceInfo(): Response<ServiceInfo>

    /**
     * The Result wrapper delivers failures as emitted items instead of ending the Observable with
     * an error.
     */
    @GET("util/country_by_ip")
    fun getCountryId(): Observable<Result<ResponseBody>>

    @GET("util/short_torberex")
    fun getShortenUrl(@Query("url") url: String): Observable<ShortenUrlEntity>

}
