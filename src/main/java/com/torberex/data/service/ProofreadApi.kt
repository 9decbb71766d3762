/*
 * Declares Retrofit calls for proofreading: creating a request, reading its detail, resending it
 * with extra points, fetching a recommended point spec, and submitting, editing and selecting
 * responses. It also covers comments, reports and report history. The pro flow fetches a request,
 * lists reject reasons, answers the request and gets a signed file URL. Ids travel in the URL
 * path, small inputs as form fields, and structured inputs as converted body payloads.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.RejectReasonResponse
import com.torberex.data.model.remote.lite.CommentResponse
import com.torberex.data.model.remote.lite.LiteReportHistoryResponse
import com.torberex.data.model.remote.lite.ProofreadDetailResponse
import com.torberex.data.model.remote.payload.EditProofreadPayload
import com.torberex.data.model.remote.payload.ProofreadPointSpecPayload
import com.torberex.data.model.remote.payload.ProofreadRequestPayload
import com.torberex.data.model.remote.payload.SubmitProofreadPayload
import com.torberex.data.model.remote.pro.ProProofreadDetailResponse
import com.torberex.data.model.remote.pro.ProSignedFileUrlResponse
import com.torberex.data.model.remote.request.RecommendPointSpecResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProofreadApi {

    @POST("1.3/pf/requests")
    suspend fun requestProofread(
        @Body payload: ProofreadRequestPayload,
    )

    /**
     * Detail is read under the 1.3/m prefix, unlike the other request calls.
     */
    @GET("1.3/m/pf/requests/{id}")
    suspend fun getProofreadDetail(
        @Path("id") id: Long
    ): ProofreadDetailResponse

    /**
     * add_points carries the points sent along with the resend.
     */
    @FormUrlEncoded
    @POST("1.3/pf/requests/{id}/resend")
    suspend fun reRequest(
        @Path("id") id: Long,
        @Field("add_points") point: Int,
    )

    @POST("1.3/pf/points/recommend")
    suspend fun getProofreadRecommendedPointSpec(
        @Body payload: ProofreadPointSpecPayload
    ): RecommendPointSpecResponse

    /**
     * Posts to the request's own path; editing uses PUT on that path extended by a response id.
     */
    @POST("1.3/pf/requests/{id}")
    suspend fun submitProofread(
        @Path("id") id: Long,
        @Body payload: SubmitProofreadPayload,
    )

    @PUT("1.3/pf/requests/{req_id}/{res_id}")
    suspend fun editProofread(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Body payload: EditProofreadPayload,
    )

    @POST("1.3/pf/requests/{req_id}/select/{res_id}")
    suspend fun selectProofread(
        @Path("req_id") requestId: Long,
        @Path("res_id") responseId: Long,
    )

    @DELETE("1.3/pf/requests/{id}/comments/{commentId}")
    suspend fun deleteComment(
        @Path("id") id: Long,
        @Path("commentId") commentId: Long,
    )

    @FormUrlEncoded
    @POST("1.3/pf/requests/{id}/comments")
    suspend fun addComment(
        @Path("id") id: Long,
        @Field("comment_content") content: String,
    )

    /**
     * A null beforeId is omitted, and count defaults to 200 per call.
     */
    @GET("1.3/pf/requests/{id}/comments")
    suspend fun getCommentList(
        @Path("id") id: Long,
        @Query("before_id") beforeId: String? = null,
        @Query("count") count: Int = 200,
    ): PagingResponse<CommentResponse>

    /**
     * Reports the whole request, while submitResIdReport reports one response under it; the two
     * history calls below read the same paths with GET.
     */
    @FormUrlEncoded
    @POST("1.3/pf/requests/{id}/report")
    suspend fun submitReport(
        @Path("id") id: Long,
        @Field("reason_id") reasonId: Int,
    )

    @FormUrlEncoded
    @POST("1.3/pf/requests/{id}/{res_id}/report")
    suspend fun submitResIdReport(
        @Path("id") id: Long,
        @Path("res_id") resId: Long,
        @Field("reason_id") reasonId: Int,
    )

    @GET("1.3/pf/pro/{req_id}")
    suspend fun fetchProofreadDetail(
        @Path("req_id") id: Long,
    ): ProProofreadDetailResponse

    @GET("1.3/pf/requests/{id}/report")
    suspend fun getReportHistory(
        @Path("id") id: Long,
    ): List<LiteReportHistoryResponse>

    @GET("1.3/pf/requests/{id}/{resId}/report")
    suspend fun getUserParticipateReportHistory(
        @Path("id") id: Long,
        @Path("resId") resId: Long,
    ): List<LiteReportHistoryResponse>

    @GET("1.3/pf/pro/reject-reasons")
    suspend fun getProofreadRejectReasons(): List<RejectReasonResponse>

    /**
     * Retrofit leaves out null fields, so only the given ones are sent. For example, a call for id
     * 9 that gives only isAccept and reasonKey posts just accept and reject_reason_key to
     * 1.3/pf/pro/9/answer.
     */
    @FormUrlEncoded
    @POST("1.3/pf/pro/{req_id}/answer")
    suspend fun answerProProofread(
        @Path("req_id") id: Long,
        @Field("accept") isAccept: String,
        @Field("ack_price") price: Int? = null,
        @Field("memo") memo: String? = null,
        @Field("suggested_date") deadline: Long? = null,
        @Field("reject_reason_key") reasonKey: String? = null,
        @Field("reject_reason_memo") reasonMemo: String? = null,
    )

    /**
     * Returns a ProSignedFileUrlResponse for one file of a pro request, addressed by both ids in
     * the path.
     */
    @GET("1.3/pf/pro/{req_id}/files/{req_file_id}")
    suspend fun getProofreadSignedFileUrl(
        @Path("req_id") id: Long,
        @Path("req_file_id") fileId: Long,
    ): ProSignedFileUrlResponse
}
