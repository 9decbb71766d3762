/*
 * Declares the calls for creating new requests: loading the field options, asking for recommended
 * point specs, and posting image, audio, text and proofread requests. All the translation variants
 * post to tr/requests and differ only in encoding: form fields, multipart parts or a converted
 * body object.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.payload.ProofreadPointSpecPayload
import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.data.model.remote.payload.TranslatePointSpecPayload
import com.torberex.data.model.remote.request.RecommendPointSpecResponse
import com.torberex.data.model.remote.request.RelatedFieldResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RequestApiV3 {

    @GET("util/list/ones_fields")
    suspend fun getRelatedFieldList(): List<RelatedFieldResponse>

    /**
     * Both point spec calls send a payload and return RecommendPointSpecResponse, one under tr and
     * one under pf.
     */
    @POST("tr/points/recommend")
    suspend fun getRecommendedPointSpec(
        @Body payload: TranslatePointSpecPayload
    ): RecommendPointSpecResponse

    @POST("pf/points/recommend")
    suspend fun getProofreadRecommendedPointSpec(
        @Body payload: ProofreadPointSpecPayload
    ): RecommendPointSpecResponse

    /**
     * Creates an image request from an existing rud_id instead of uploading a file. field_id, lat
     * and lng may be null, and Retrofit omits null form fields.
     */
    @FormUrlEncoded
    @POST("tr/requests")
    suspend fun requestImageWithRudId(
        @Field("rud_id") rudId: Long,
        @Field("content_type") requestType: String,
        @Field("src_lang_id") fromLanguageId: Int,
        @Field("dst_lang_id") toLanguageId: Int,
        @Field("field_id") relativeFieldId: Int?,
        @Field("points") point: Int,
        @Field("free_req") isFreeRequest: String,
        @Field("free_type") freeType: String,
        @Field("secret") isSecretRequest: String,
        @Field("memo") memo: String,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?
    )

    /**
     * Every part is a caller-built RequestBody, so none of them can be null here. The file part
     * carries its own name and filename inside the MultipartBody.Part.
     */
    @Multipart
    @POST("tr/requests")
    suspend fun requestImageWithFile(
        @Part file: MultipartBody.Part,
        @Part("content_type") requestType: RequestBody,
        @Part("src_lang_id") fromLanguageId: RequestBody,
        @Part("dst_lang_id") toLanguageId: RequestBody,
        @Part("field_id") relativeFieldId: RequestBody,
        @Part("points") point: RequestBody,
        @Part("free_req") isFreeRequest: RequestBody,
        @Part("free_type") freeType: RequestBody,
        @Part("secret") isSecretRequest: RequestBody,
        @Part("memo") memo: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    )

    /**
     * Takes the same parts as requestImageWithFile without lat and lng. It adds the speech text
     * under transcription and its type under verified_type.
     */
    @Multipart
    @POST("tr/requests")
    suspend fun requestAudioWithFile(
        @Part file: MultipartBody.Part,
        @Part("content_type") requestType: RequestBody,
        @Part("src_lang_id") fromLanguageId: RequestBody,
        @Part("dst_lang_id") toLanguageId: RequestBody,
        @Part("field_id") relativeFieldId: RequestBody,
        @Part("points") point: RequestBody,
        @Part("free_req") isFreeRequest: RequestBody,
        @Part("free_type") freeType: RequestBody,
        @Part("secret") isSecretRequest: RequestBody,
        @Part("memo") memo: RequestBody,
        @Part("transcription") sttText: RequestBody,
        @Part("verified_type") sttType: RequestBody,
    )

    /**
     * Text translation and proofread requests send one payload object as the body instead of
     * separate fields.
     */
    @POST("tr/requests")
    suspend fun requestText(
        @Body payload: TextTranslateRequestPayload
    )

    @POST("pf/requests")
    suspend fun requestProofread(
        @Body payload: ProofreadRequestPayload
    )

}
