/*
 * Declares the AI-plus endpoints: a document fetch and two POSTs that accept either an event
 * stream or JSON, with inputs passed as query parameters.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.aiplus.AiPlusInfoResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface AiPlusApi {

    @GET("ai-plus/mtpe/doc")
    suspend fun getAiPlusInfo(): AiPlusInfoResponse

    @Headers("Accept: text/event-stream, application/json")
    @Streaming
    @POST("ai-plus/mtpe")
    suspend fun getAiPlusResult(
        @Query("src_lang_id") srcLangId: Int,
        @Query("dst_lang_id") dstLangId: Int,
        @Query("origin") origin: String,
        @Query("main_cat_ls_key") category: String,
        @Query("stream") isStream: String
    ): Response<ResponseBody>

    @Headers("Accept: text/event-stream, application/json")
    @Streaming
    @POST("ai-plus/tr")
    suspend fun getAiPlusResultTr(
        @Query("request_id") reqId: String,
        @Query("dst_lang_id") dstLangId: Int,
        @Query("stream") isStream: String
    ): Response<ResponseBody>

}
