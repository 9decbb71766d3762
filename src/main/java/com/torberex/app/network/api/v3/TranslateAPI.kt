/*
 * Retrofit interface for translation work. It edits a submitted translation, checks whether
 * translators exist for a language pair, gets realtime text suggestions, runs OCR on an image, and
 * requests image translation. Every call except editTranslation is a suspend function returning a
 * Retrofit Response.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.ExistTranslator
import com.torberex.app.network.model.OCRResult
import com.torberex.app.network.model.RealtimeImageTranslationResult
import com.torberex.app.network.model.Translation
import com.torberex.core.data.remote.model.request.ElasticSearchResponse

import com.torberex.app.data.remote.model.RealtimeImageTranslationPayload

import d.b.r

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslateAPI {

    /**
     * Not a suspend function; its result type is r of Translation. The PUT sends form fields,
     * validate_similarity is sent as a String, and a null memo is left out.
     */
    @FormUrlEncoded
    @PUT("tr/requests/{req_id}/{res_id}")
    fun editTranslation(
        @Path("req_id")
        reqId: Long,
        @Path("res_id")
        resId: Long,
        @Field("tr_content")
        translation: String,
        @Field("lang_id")
        langId: Int,
        @Field("validate_similarity")
        isNeedToSimilarityValidation: String,
        @Field("memo")
        memo: String?,
    ): r<Translation>

    /**
     * Returns a list of ExistTranslator; use exists() on each entry to read the flag.
     */
    @GET("tr/crowd/translators/check")
    suspend fun getExistTranslator(
        @Query("src_lang_id")
        sourceLangId: Int,
        @Query("dst_lang_id")
        destinationLangId: Int,
    ): Response<List<ExistTranslator>>

    /**
     * The content text goes in the query string and is URL-encoded by Retrofit, so very long text
     * makes a long URL.
     */
    @GET("tr/recommends/text/realtime")
    suspend fun getEsTranslation(
        @Query("src_lang_id")
        fromLanguageId: Int,
        @Query("dst_lang_id")
        toLanguageId: Int,
        @Query("content")
        content: String,
    ): Response<ElasticSearchResponse>

    /**
     * A multipart upload. The image part is passed as a prebuilt MultipartBody.Part, and the
     * language id goes as a part named src_lang_id whatever the parameter is called.
     */
    @Multipart
    @POST("tr/recommends/ocr/image")
    suspend fun requestOCR(
        @Part
        imageFile: MultipartBody.Part,
        @Part("src_lang_id")
        targetLangId: RequestBody,
    ): Response<OCRResult>

    /**
     * Sends the payload as the serialized request body of a PUT.
     */
    @PUT("tr/recommends/image")
    suspend fun requestRIT(
        @Body
        realtimeImageTranslationPayload: RealtimeImageTranslationPayload,
    ): Response<RealtimeImageTranslationResult>
}
