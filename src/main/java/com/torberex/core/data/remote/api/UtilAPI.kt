/*
 * Declares Retrofit suspend endpoints for blocking or reporting users and content, listing
 * languages and fields, and shortening URLs. Each call must run inside a coroutine.
 */
package com.torberex.core.data.remote.api

import com.torberex.core.data.remote.model.language.LanguageResponse
import com.torberex.core.data.remote.model.util.FieldResponse
import com.torberex.core.data.remote.model.util.ShortUrlResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UtilAPI {
    /**
     * Sends only target_user_id as a form field, to the same path blockContent uses.
     */
    @FormUrlEncoded
    @POST("content/report/block")
    suspend fun blockUser(
        @Field("target_user_id") userId: Long
    )

    /**
     * If the caller passes no filterNativeLang, "N" is sent.
     */
    @GET("util/list/lang")
    suspend fun getLangList(
        @Query("lang_code") langCode: String,
        @Query("filter_native_lang") filterNativeLang: String = "N"
    ): List<LanguageResponse>

    /**
     * Retrofit leaves null fields out of the form, so a call with only userId sends the same body
     * as blockUser.
     */
    @FormUrlEncoded
    @POST("content/report/block")
    suspend fun blockContent(
        @Field("target_user_id") userId: Long,
        @Field("report_type") reportType: String? = null,
        @Field("report_type_detail") typeDetail: String? = null,
        @Field("target_content_id") contentId: Long? = null
    )

    @GET("util/short_torberex")
    suspend fun getShortUrl(
        @Query("url") url: String
    ): ShortUrlResponse

    @GET("util/list/ones_fields")
    suspend fun getRelatedFields(): List<FieldResponse>
}
