/*
 * Declares the Retrofit endpoints for working on a single translation or proofread request:
 * reading its details, comments, machine translation results and report history, and posting,
 * editing, selecting, reporting and recommending responses. Many routes take a {type} path
 * segment, which the companion's pathOf fills with "tr" or "pf" from a RequestType, so one method
 * serves both kinds of request. Every method is a suspend function, so it must be called from a
 * coroutine, and the Unit-returning ones only complete or throw.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.AudioTranscriptionResponse
import com.torberex.data.model.remote.lite.CommentResponse
import com.torberex.data.model.remote.lite.LiteReportHistoryResponse
import com.torberex.data.model.remote.lite.LongTranslateRequestDetailResponse
import com.torberex.data.model.remote.lite.MachineTranslateResultListResponse
import com.torberex.data.model.remote.lite.OtherMtResultsResponse
import com.torberex.data.model.remote.lite.ProofreadDetailResponse
import com.torberex.data.model.remote.lite.TranslateRequestDetailResponse
import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.OtherMtPayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
import com.torberex.domain.enums.RequestType
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LiteApiV3 {

    @FormUrlEncoded
    @POST("{type}/requests/{id}/resend")
    suspend fun reRequest(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Field("add_points") point: Int
    )

    /**
     * The detail query defaults to "Y", so callers that leave it out still ask for the detailed
     * response. getLongTranslateRequest below follows the same rule under the longtr prefix.
     */
    @GET("tr/requests/{id}")
    suspend fun getTranslateRequest(
        @Path("id") id: Long,
        @Query("detail") detail: String = "Y"
    ): TranslateRequestDetailResponse

    @GET("longtr/requests/{id}")
    suspend fun getLongTranslateRequest(
        @Path("id") id: Long,
        @Query("detail") detail: String = "Y"
    ): LongTranslateRequestDetailResponse

    /**
     * Unlike the other detail reads, this route sits under the m/ prefix and takes no detail flag.
     */
    @GET("m/pf/requests/{id}")
    suspend fun getProofreadDetail(
        @Path("id") id: Long
    ): ProofreadDetailResponse

    @FormUrlEncoded
    @POST("tr/requests/{id}/select")
    suspend fun selectUserTranslation(
        @Path("id") id: Long,
        @Field("res_id") translateId: Long,
    )

    /**
     * Pages backwards. Retrofit leaves a null beforeId out of the URL, which asks for the first
     * page, and count defaults to 200 items per page.
     */
    @GET("{type}/requests/{id}/comments")
    suspend fun getCommentList(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Query("before_id") beforeId: String? = null,
        @Query("count") count: Int = 200,
    ): PagingResponse<CommentResponse>

    @FormUrlEncoded
    @POST("{type}/requests/{id}/comments")
    suspend fun addComment(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Field("comment_content") content: String,
    )

    /**
     * Both the request id and the comment id go in the path, and no body is sent.
     */
    @DELETE("{type}/requests/{id}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Path("commentId") commentId: Long
    )

    @GET("tr/requests/{id}/mts")
    suspend fun getMachineTranslateList(
        @Path("id") id: Long
    ): MachineTranslateResultListResponse

    @POST("tr/requests/{id}/mts/{mt_id}/like")
    suspend fun addRecommendMachineTranslate(
        @Path("id") id: Long,
        @Path("mt_id") mtId: Long,
    )

    /**
     * Replaces the text of an existing response. validate_similarity and memo default to null, and
     * Retrofit skips null form fields, so they are only sent when the caller gives them.
     */
    @FormUrlEncoded
    @PUT("tr/requests/{req_id}/{res_id}")
    suspend fun editTranslation(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Field("tr_content") translation: String,
        @Field("lang_id") langId: Int,
        @Field("validate_similarity") checkSimilarityValidation: String? = null,
        @Field("memo") memo: String? = null
    )

    @FormUrlEncoded
    @POST("tr/requests/{reqId}/audio_transcription")
    suspend fun submitAudioTranscription(
        @Path("reqId") requestId: Long,
        @Field("transcription") recognizedText: String,
    ): AudioTranscriptionResponse

    /**
     * Reports the request itself. submitResIdReport below reports one response of it by adding
     * res_id to the path, and both send only reason_id.
     */
    @FormUrlEncoded
    @POST("{type}/requests/{id}/report")
    suspend fun submitReport(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Field("reason_id") reasonId: Int
    )

    @FormUrlEncoded
    @POST("{type}/requests/{id}/{res_id}/report")
    suspend fun submitResIdReport(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Path("res_id") resId: Long,
        @Field("reason_id") reasonId: Int
    )

    /**
     * Returns the report history as a plain list, not a page. getUserParticipateReportHistory does
     * the same for one response.
     */
    @GET("{type}/requests/{id}/report")
    suspend fun getReportHistory(
        @Path("type") type: String,
        @Path("id") id: Long
    ): List<LiteReportHistoryResponse>

    @GET("{type}/requests/{id}/{resId}/report")
    suspend fun getUserParticipateReportHistory(
        @Path("type") type: String,
        @Path("id") id: Long,
        @Path("resId") resId: Long,
    ): List<LiteReportHistoryResponse>

    /**
     * This route is fixed to the pf prefix. It is the proofread counterpart of
     * selectUserTranslation, but it carries both ids in the path and sends no form body.
     */
    @POST("pf/requests/{req_id}/select/{res_id}")
    suspend fun selectProofread(
        @Path("req_id") requestId: Long,
        @Path("res_id") responseId: Long,
    )

    /**
     * Unlike editTranslation, every field here is non-null, so all of them are always sent.
     */
    @FormUrlEncoded
    @POST("tr/requests/{id}")
    suspend fun submitTranslation(
        @Path("id") id: Long,
        @Field("tr_content") translation: String,
        @Field("memo") memo: String,
        @Field("validate_similarity") checkSimilarityValidation: String,
        @Field("mt_type") mtType: String
    )

    /**
     * The proofread submit and edit calls send their payload objects through Retrofit's converter
     * as the request body, not as form fields.
     */
    @POST("pf/requests/{id}")
    suspend fun submitProofread(
        @Path("id") id: Long,
        @Body payload: SubmitProofreadPayload
    )

    @PUT("pf/requests/{req_id}/{res_id}")
    suspend fun editProofread(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Body payload: EditProofreadPayload
    )

    @POST("tr/recommends/text/mts")
    suspend fun getOtherMtResults(
        @Body otherMtPayload: OtherMtPayload
    ): OtherMtResultsResponse

    /**
     * Adding and removing a recommendation share one path and differ only in HTTP method: DELETE
     * here, POST in addRecommendTranslation.
     */
    @DELETE("tr/responses/{id}/recommend")
    suspend fun deleteRecommendTranslation(
        @Path("id") id: Long
    )

    @POST("tr/responses/{id}/recommend")
    suspend fun addRecommendTranslation(
        @Path("id") id: Long
    )

    companion object {
        const val PATH_TRANSLATION = "tr"
        const val PATH_PROOFREAD = "pf"

        // Only RequestType.Translation maps to "tr", and every other value falls through to "pf".
        // A new request kind would therefore be routed as a proofread.
        fun pathOf(type: RequestType) = if (type == RequestType.Translation) {
            PATH_TRANSLATION
        } else {
            PATH_PROOFREAD
        }
    }
}
