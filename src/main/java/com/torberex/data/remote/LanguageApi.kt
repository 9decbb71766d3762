/*
 * Fetches a string map for one language code and the list of available languages.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.LanguageInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LanguageApi {
    @GET("util/lang_set/{langCode}")
    suspend fun getLangSet(
        @Path("langCode") langCode: String
    ): Map<String, String>

    /**
     * filterNativeLang defaults to "N", so it is always sent unless overridden.
     */
    @GET("util/list/lang")
    suspend fun getLangList(
        @Query("lang_code") langCode: String,
        @Query("filter_native_lang") filterNativeLang: String = "N"
    ): List<LanguageInfoResponse>
}
