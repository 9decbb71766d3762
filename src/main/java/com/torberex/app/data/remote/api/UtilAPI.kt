/*
 * Retrofit calls for reference lists such as languages, countries and banks, plus country lookup
 * by IP, text language detection and currency conversion. The country list is exposed twice, as a
 * Call and as a suspend Response, so callers of either style can use it.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.Language
import com.torberex.core.data.remote.model.DetectedLanguage
import com.torberex.core.data.remote.model.profile.Country
import com.torberex.core.data.remote.model.store.Bank
import com.torberex.core.data.remote.model.util.CurrencyExchange
import kj.e_2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rf.i_2

interface UtilAPI {

    @GET("util/list/lang")
    suspend fun getLangList(
        @Query("lang_code") langCode: String,
        @Query("filter_native_lang") filterNativeLang: String
    ): Response<List<Language>>

    @GET("util/list/country")
    fun getCountries(): Call<List<Country>>

    @GET("util/list/country")
    suspend fun getCountryList(): Response<List<Country>>

    @GET("util/list/bank")
    fun getBanks(): Call<List<Bank>>

    @GET("util/country_by_ip")
    fun getCountryId(): i_2<e_2<ResponseBody>>

    @GET("util/detect/text")
    suspend fun detectLanguage(@Query("content") content: String): Response<List<DetectedLanguage>>

    /**
     * The three Int values go out as src_id, dst_id and src_price, so (1, 2, 100) requests
     * util/currency_exchange?src_id=1&dst_id=2&src_price=100.
     */
    @GET("util/currency_exchange")
    suspend fun getCurrencyExchange(
        @Query("src_id") fromCurrencyCode: Int,
        @Query("dst_id") toCurrencyCode: Int,
        @Query("src_price") price: Int
    ): Response<CurrencyExchange>

}
