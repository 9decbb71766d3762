/*
 * Declares the Retrofit endpoints for translation requests. They create pro and crowd requests as
 * multipart uploads, form fields or JSON bodies, fetch machine and real-time suggestions, and
 * manage responses, comments, chats and reports on an existing request. Each function is a suspend
 * call that Retrofit turns into one HTTP request, and functions with no return type discard the
 * response body. Several endpoints share a path and differ only in encoding. A request id or
 * response id is the path key for most follow-up calls, so the request must already exist before
 * those calls are made.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.AudioTranscriptionResponse
import com.torberex.data.model.remote.archive.ProChatMessageResponse
import com.torberex.data.model.remote.archive.RejectReasonResponse
import com.torberex.data.model.remote.lite.CommentResponse
import com.torberex.data.model.remote.lite.LiteReportHistoryResponse
import com.torberex.data.model.remote.lite.LongTranslateRequestDetailResponse
import com.torberex.data.model.remote.lite.MachineTranslateResultListResponse
import com.torberex.data.model.remote.lite.OtherMtResultsResponse
import com.torberex.data.model.remote.lite.TranslateRequestDetailResponse
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.TextTranslateRequestPayload
import com.torberex.data.model.remote.payload.TextTranslationPayload
import com.torberex.data.model.remote.payload.TranslatePointSpecPayload
import com.torberex.data.model.remote.pro.ProTranslationDetailResponse
import com.torberex.data.model.remote.request.RecommendPointSpecResponse
import com.torberex.data.model.remote.translate.ElasticSearchResponse
import com.torberex.data.model.remote.translate.ExistTranslatorResponse
import com.torberex.data.model.remote.translate.OCRResultResponse
import com.torberex.data.model.remote.translate.TextTranslationResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve under the base URL of the Retrofit instance that
 * builds this interface. The version prefix, 1.2 or 1.3, is chosen per endpoint.
 */
interface TranslateApi {
    //<editor-fold desc="Pro Translate">
    @Multipart
    @POST("1.3/tr/requests")
    suspend fun requestImageWithFile(
        @Part file: MultipartBody.Part,
        @Part("content_type") requestType: RequestBody,
        @Part("src_lang_id") fromLanguageId: RequestBody,
        @Part("dst_lang_id") toLanguageId: RequestBody,
        @Part("field_id") relatedFieldId: RequestBody,
        @Part("points") point: RequestBody,
        @Part("free_req") isFreeRequest: RequestBody,
        @Part("free_type") freeType: RequestBody,
        @Part("secret") isSecretRequest: RequestBody,
        @Part("memo") memo: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    )

    @Multipart
    @POST("1.3/tr/requests")
    suspend fun requestAudioWithFile(
        @Part file: MultipartBody.Part,
        @Part("content_type") requestType: RequestBody,
        @Part("src_lang_id") fromLanguageId: RequestBody,
        @Part("dst_lang_id") toLanguageId: RequestBody,
        @Part("field_id") relatedFieldId: RequestBody,
        @Part("points") point: RequestBody,
        @Part("free_req") isFreeRequest: RequestBody,
        @Part("free_type") freeType: RequestBody,
        @Part("secret") isSecretRequest: RequestBody,
        @Part("memo") memo: RequestBody,
        @Part("transcription") sttText: RequestBody,
        @Part("verified_type") sttType: RequestBody
    )

    @FormUrlEncoded
    @POST("1.3/tr/requests")
    suspend fun requestImageWithRudId(
        @Field("rud_id") rudId: Long,
        @Field("content_type") requestType: String,
        @Field("src_lang_id") fromLanguageId: Int,
        @Field("dst_lang_id") toLanguageId: Int,
        @Field("field_id") relatedFieldId: Int?,
        @Field("points") point: Int,
        @Field("free_req") isFreeRequest: String,
        @Field("free_type") freeType: String,
        @Field("secret") isSecretRequest: String,
        @Field("memo") memo: String,
        @Field("lat") lat: Double?,
        @Field("lng") lng: Double?
    )

    /**
     * Uploads one image and the source language as multipart parts and parses the result into
     * OCRResultResponse. Unlike the request-creation endpoints, it reads the response body.
     */
    @Multipart
    @POST("1.3/tr/recommends/ocr/image")
    suspend fun requestOCR(
        @Part imageFile: MultipartBody.Part,
        @Part("src_lang_id") targetLangId: RequestBody
    ): OCRResultResponse

    /**
     * The multipart and form variants post to this same path. This one differs only in sending the
     * payload as a JSON body produced by the Retrofit converter.
     */
    @POST("1.3/tr/requests")
    suspend fun requestText(@Body payload: TextTranslateRequestPayload)

    /**
     * Sends the request spec as a JSON body and returns the server's suggested points. Nothing in
     * this interface applies that value, so a caller must pass it on itself as the points field of
     * a request endpoint.
     */
    @POST("1.3/tr/points/recommend")
    suspend fun getRecommendedPointSpec(@Body payload: TranslatePointSpecPayload): RecommendPointSpecResponse

    /**
     * The request id is a path key, so this only applies to a request that already exists. The
     * recognised text goes in the transcription form field.
     */
    @FormUrlEncoded
    @POST("1.3/tr/requests/{reqId}/audio_transcription")
    suspend fun submitAudioTranscription(
        @Path("reqId") requestId: Long,
        @Field("transcription") recognizedText: String
    ): AudioTranscriptionResponse

    /**
     * Accepts or declines a pro request through one endpoint. Only accept is required, and any
     * nullable field left null is dropped from the form body. One call can therefore send either
     * the price, memo and date set or the reject reason set.
     */
    @FormUrlEncoded
    @POST("1.2/tr/pro/{id}/answer")
    suspend fun answerProTranslateRequest(
        @Path("id") id: Long,
        @Field("accept") isAccept: String,
        @Field("ack_price") price: Int? = null,
        @Field("memo") memo: String? = null,
        @Field("suggested_date") deadline: Long? = null,
        @Field("reject_reason_key") reasonKey: String? = null,
        @Field("reject_reason_memo") reasonMemo: String? = null
    )

    /**
     * Same endpoint as answerProTranslateRequest, narrowed to rejection. accept defaults to N and
     * reasonKey is mandatory, while a null reasonMemo is left out.
     */
    @FormUrlEncoded
    @POST("1.2/tr/pro/{id}/answer")
    suspend fun rejectProTranslateRequest(
        @Path("id") id: Long,
        @Field("accept") isAccept: String = "N",
        @Field("reject_reason_key") reasonKey: String,
        @Field("reject_reason_memo") reasonMemo: String? = null
    )

    /**
     * Reads one pro translation from the 1.3 path, while the answer, chat and reject-reason calls
     * around it use 1.2.
     */
    @GET("1.3/tr/pro/{id}")
    suspend fun fetchTranslationDetail(
        @Path("id") id: Long
    ): ProTranslationDetailResponse

    @GET("1.2/tr/pro/{id}/chat_messages")
    suspend fun getProTranslateChatMessages(
        @Path("id") id: Long,
        @Query("count") count: Int = 20,
        @Query("before_id") beforeId: String? = null
    ): PagingResponse<ProChatMessageResponse>

    /**
     * The sender id travels explicitly in user_id rather than being taken from the path.
     */
    @FormUrlEncoded
    @POST("1.2/tr/pro/{id}/messages")
    suspend fun sendProTranslateChatMessage(
        @Path("id") id: Long,
        @Field("user_id") senderId: Long,
        @Field("message") message: String
    )

    /**
     * Shares its path with sendProTranslateChatMessage and sends no body, so only the PUT method
     * tells the two apart.
     */
    @PUT("1.2/tr/pro/{id}/messages")
    suspend fun readAllChatMessages(
        @Path("id") id: Long
    )

    /**
     * Takes no parameters and returns the whole list, with no paging.
     */
    @GET("1.2/tr/pro/reject_reasons")
    suspend fun getRejectReasons(): List<RejectReasonResponse>
    //</editor-fold>

    @GET("1.3/tr/recommends/text/realtime")
    suspend fun getEsTranslation(
        @Query("src_lang_id") fromLangId: Int,
        @Query("dst_lang_id") toLangId: Int,
        @Query("content") content: String
    ): ElasticSearchResponse

    //<editor-fold desc="Lite Translate">

    @POST("1.3/tr/recommends/text")
    suspend fun getTextTranslation(
        @Body payload: TextTranslationPayload
    ): List<TextTranslationResponse>

    /**
     * All four fields are non-null, so each is always present in the form body. In
     * editTranslation, by contrast, validate_similarity and memo may be left out.
     */
    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}")
    suspend fun submitTranslation(
        @Path("id") id: Long,
        @Field("tr_content") translation: String,
        @Field("memo") memo: String,
        @Field("validate_similarity") checkSimilarityValidation: String,
        @Field("mt_type") mtType: String
    )

    /**
     * Sends no body; the request id and the machine-translation id are both carried in the path.
     */
    @POST("1.3/tr/requests/{id}/mts/{mt_id}/like")
    suspend fun addRecommendMachineTranslate(
        @Path("id") id: Long,
        @Path("mt_id") mtId: Long
    )

    /**
     * Posts add_points for an existing request id. The Int is passed through unchanged, with no
     * range check here.
     */
    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}/resend")
    suspend fun reRequest(
        @Path("id") id: Long,
        @Field("add_points") point: Int
    )

    /**
     * detail defaults to Y, so omitting it still sends detail=Y.
     */
    @GET("1.3/tr/requests/{id}")
    suspend fun getTranslateRequest(
        @Path("id") id: Long,
        @Query("detail") detail: String = "Y"
    ): TranslateRequestDetailResponse

    /**
     * Mirrors getTranslateRequest on the longtr path and parses into
     * LongTranslateRequestDetailResponse.
     */
    @GET("1.3/longtr/requests/{id}")
    suspend fun getLongTranslateRequest(
        @Path("id") id: Long,
        @Query("detail") detail: String = "Y"
    ): LongTranslateRequestDetailResponse

    /**
     * Addresses a single response by req_id and res_id in the path and replaces its content with
     * PUT. A null validate_similarity or memo is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("1.3/tr/requests/{req_id}/{res_id}")
    suspend fun editTranslation(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Field("tr_content") translation: String,
        @Field("lang_id") langId: Int,
        @Field("validate_similarity") checkSimilarityValidation: String? = null,
        @Field("memo") memo: String? = null
    )

    /**
     * The mts collection of a request; addRecommendMachineTranslate targets items under this same
     * path.
     */
    @GET("1.3/tr/requests/{id}/mts")
    suspend fun getMachineTranslateList(
        @Path("id") id: Long
    ): MachineTranslateResultListResponse

    /**
     * Posts to a recommendation path rather than a request path, so no request id is needed.
     */
    @POST("1.3/tr/recommends/text/mts")
    suspend fun getOtherMtResults(@Body otherMtPayload: OtherMtPayload): OtherMtResultsResponse

    /**
     * Returns a List, so callers handle zero or many translator entries for the language pair.
     */
    @GET("1.3/tr/crowd/translators/check")
    suspend fun getActiveTranslator(
        @Query("src_lang_id") sourceLangId: Int,
        @Query("dst_lang_id") destinationLangId: Int
    ): List<ExistTranslatorResponse>

    /**
     * Ties one crowd response to its request: the request id is in the path and the chosen
     * response id is in res_id.
     */
    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}/select")
    suspend fun selectUserTranslation(
        @Path("id") id: Long,
        @Field("res_id") translateId: Long
    )

    /**
     * Shares a path keyed by response id with deleteRecommendTranslation: POST adds the
     * recommendation and DELETE removes it.
     */
    @POST("1.3/tr/responses/{id}/recommend") suspend fun addRecommendTranslation(
        @Path("id") id: Long
    )

    @DELETE("1.3/tr/responses/{id}/recommend")
    suspend fun deleteRecommendTranslation(
        @Path("id") id: Long
    )

    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}/comments")
    suspend fun addComment(
        @Path("id") id: Long,
        @Field("comment_content") content: String
    )

    /**
     * The path needs both the request id and the comment id, so the owning request must be known
     * to delete a comment.
     */
    @DELETE("1.3/tr/requests/{id}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("id") id: Long,
        @Path("commentId") commentId: Long
    )

    /**
     * Unlike chat paging, count defaults to 200. before_id comes first, so a positional caller
     * must pass it before count.
     */
    @GET("1.3/tr/requests/{id}/comments")
    suspend fun getCommentList(
        @Path("id") id: Long,
        @Query("before_id") beforeId: String? = null,
        @Query("count") count: Int = 200
    ): PagingResponse<CommentResponse>

    /**
     * Reports the request as a whole; submitResIdReport reports one response on it using the same
     * reason_id field.
     */
    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}/report") suspend fun submitReport(
        @Path("id") id: Long,
        @Field("reason_id") reasonId: Int
    )

    /**
     * Returns every report history entry for the request in one list, with no paging.
     */
    @GET("1.3/tr/requests/{id}/report")
    suspend fun getReportHistory(
        @Path("id") id: Long
    ): List<LiteReportHistoryResponse>

    /**
     * The same history lookup, narrowed to one response by resId in the path.
     */
    @GET("1.3/tr/requests/{id}/{resId}/report")
    suspend fun getUserParticipateReportHistory(
        @Path("id") id: Long,
        @Path("resId") resId: Long
    ): List<LiteReportHistoryResponse>

    @FormUrlEncoded
    @POST("1.3/tr/requests/{id}/{res_id}/report")
    suspend fun submitResIdReport(
        @Path("id") id: Long,
        @Path("res_id") resId: Long,
        @Field("reason_id") reasonId: Int
    )
    //</editor-fold>
}
