/*
 * Declares the instant translation helpers: realtime text lookups, checks for available
 * translators, OCR on an uploaded image, text translation, and a bookmark list that can be added
 * to, read and deleted.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.payload.AddTranslateBookmarkPayload
import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.data.model.remote.translate.AddTranslateBookmarkResultResponse
import com.torberex.data.model.remote.translate.ElasticSearchResponse
import com.torberex.data.model.remote.translate.ExistTranslatorResponse
import com.torberex.data.model.remote.translate.OCRResultResponse
import com.torberex.data.model.remote.translate.TextTranslationResponse
import com.torberex.data.model.remote.translate.TranslateBookmarkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface TranslateApiV3 {

    /**
     * The text travels as the content query parameter, which Retrofit URL-encodes, so the whole
     * input ends up in the URL.
     */
    @GET("tr/recommends/text/realtime")
    suspend fun getEsTranslation(
        @Query("src_lang_id") fromLangId: Int,
        @Query("dst_lang_id") toLangId: Int,
        @Query("content") content: String
    ): ElasticSearchResponse

    @GET("tr/crowd/translators/check")
    suspend fun getActiveTranslator(
        @Query("src_lang_id") sourceLangId: Int,
        @Query("dst_lang_id") destinationLangId: Int,
    ): List<ExistTranslatorResponse>

    /**
     * The image goes as a caller-built multipart part, with the language id sent beside it as
     * src_lang_id.
     */
    @Multipart
    @POST("tr/recommends/ocr/image")
    suspend fun requestOCR(
        @Part imageFile: MultipartBody.Part,
        @Part("src_lang_id") targetLangId: RequestBody
    ): OCRResultResponse

    /**
     * Returns a list of results for one payload, not a single translation.
     */
    @POST("tr/recommends/text")
    suspend fun getTextTranslation(
        @Body payload: TextTranslationPayload
    ): List<TextTranslationResponse>

    @POST("ai/tr/favorite")
    suspend fun addBookmark(
        @Body requestBody: AddTranslateBookmarkPayload
    ): AddTranslateBookmarkResultResponse

    /**
     * count defaults to 50. deleteBookmark below takes a string key, unlike the numeric ids used
     * elsewhere in these interfaces.
     */
    @GET("ai/tr/favorite")
    suspend fun getBookmarkList(
        @Query("count") count: Int = 50
    ): List<TranslateBookmarkResponse>

    @DELETE("ai/tr/favorite/{key}")
    suspend fun deleteBookmark(
        @Path("key") key: String
    )
}
