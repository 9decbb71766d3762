/*
 * Declares the translation calls for editing a translation response, realtime recommendations,
 * checking available translators and image OCR. The edit call differs from the others in its
 * return type and in not being declared suspend.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.ExistTranslator
import com.torberex.app.data.remote.model.OCRResult
import com.torberex.app.data.remote.model.Translation
import com.torberex.core.data.remote.model.request.ElasticSearchResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import rf.m

interface TranslateAPI {

    /**
     * Form-encoded PUT; all four fields are non-null, so each one is always sent.
     */
    @FormUrlEncoded
    @PUT("tr/requests/{req_id}/{res_id}")
    fun editTranslation(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Field("tr_content") translation: String,
        @Field("lang_id") langId: Int,
        @Field("validate_similarity") isNeedToSimilarityValidation: String,
        @Field("memo") memo: String
    ): m<Translation>

    /**
     * content is placed in the query string, which Retrofit percent-encodes.
     */
    @GET("tr/recommends/text/realtime")
    suspend fun getEsTranslation(
        @Query("src_lang_id") fromLanguageId: Int,
        @Query("dst_lang_id") toLanguageId: Int,
        @Query("content") content: String
    ): Response<ElasticSearchResponse>

    @GET("tr/crowd/translators/check")
    suspend fun getExistTranslator(
        @Query("src_lang_id") sourceLangId: Int,
        @Query("dst_lang_id") destinationLangId: Int
    ): Response<List<ExistTranslator>>

    @Multipart
    @POST("tr/recommends/ocr/image")
    suspend fun requestOCR(
        @Part imageFile: MultipartBody.Part,
        @Part("src_lang_id") targetLangId: RequestBody
    ): Response<OCRResult>
}
