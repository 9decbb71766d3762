/*
 * Declares the crowd proofreading calls for a request and its responses, covering creation,
 * resending, reading, editing, selecting, submitting, comments and reports. Paths nest a response
 * id under its request id, so calls on a response need both ids. Every method returns Response, so
 * a failed status reaches the caller as data rather than as an exception.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.core.data.remote.model.CheckActiveProofreaderResponse
import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.Report
import com.torberex.core.data.remote.model.ReportResponse
import com.torberex.core.data.remote.model.payload.EditProofreadPayload
import com.torberex.core.data.remote.model.payload.PointSpecPayload
import com.torberex.core.data.remote.model.payload.ProofreadRequestPayload
import com.torberex.core.data.remote.model.payload.SubmitProofreadPayload
import com.torberex.core.data.remote.model.request.Comment
import com.torberex.core.data.remote.model.request.PointSpec
import com.torberex.core.data.remote.model.request.ProofreadRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProofreadAPI {

    /**
     * Creates a request from a JSON payload, and no body comes back.
     */
    @POST("pf/requests")
    suspend fun requestProofread(
        @Body payload: ProofreadRequestPayload
    ): Response<Unit>

    /**
     * add_points is sent as a form field, with the request id in the path.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/resend")
    suspend fun resendProofreadRequest(
        @Path("req_id") reqId: Long,
        @Field("add_points") addPoints: Int
    ): Response<Unit>

    /**
     * Reading uses the m/pf prefix, unlike the other request paths here.
     */
    @GET("m/pf/requests/{req_id}")
    suspend fun getProofreadRequest(
        @Path("req_id") reqId: Long
    ): Response<ProofreadRequest>

    /**
     * PUT on the req_id/res_id pair with a JSON body; submitProofread below instead POSTs to
     * req_id alone.
     */
    @PUT("pf/requests/{req_id}/{res_id}")
    suspend fun editProofreadResponse(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long,
        @Body payload: EditProofreadPayload
    ): Response<Unit>

    /**
     * No body is sent; both ids travel in the path.
     */
    @POST("pf/requests/{req_id}/select/{res_id}")
    suspend fun selectProofreadResponse(
        @Path("req_id") reqId: Long,
        @Path("res_id") resId: Long
    ): Response<Unit>

    @POST("pf/requests/{req_id}")
    suspend fun submitProofread(
        @Path("req_id") reqId: Long,
        @Body payload: SubmitProofreadPayload
    ): Response<Unit>

    /**
     * Returns a list for one language id.
     */
    @GET("pf/crowd/proofreaders/check")
    suspend fun checkActiveProofreaders(
        @Query("lang_id") langId: Int
    ): Response<List<CheckActiveProofreaderResponse>>

    /**
     * Posts the payload and reads back a PointSpec.
     */
    @POST("pf/points/recommend")
    suspend fun inquirePointSpec(
        @Body payload: PointSpecPayload
    ): Response<PointSpec>

    /**
     * A null beforeId omits before_id from the query, and count 20 and order desc apply unless the
     * caller overrides them.
     */
    @GET("pf/requests/{req_id}/comments")
    suspend fun getProofreadComments(
        @Path("req_id") reqId: Long,
        @Query("before_id") beforeId: String? = null,
        @Query("count") count: Int = 20,
        @Query("order") order: String = "desc"
    ): Response<ListResponse<Comment>>

    /**
     * The comment text is sent form-encoded, and the created Comment is returned.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/comments")
    suspend fun submitProofreadComment(
        @Path("req_id") reqId: Long,
        @Field("comment_content") content: String
    ): Response<Comment>

    /**
     * Needs both ids, matching the comment list path plus the comment id.
     */
    @DELETE("pf/requests/{req_id}/comments/{comment_id}")
    suspend fun deleteProofreadComment(
        @Path("req_id") reqId: Long,
        @Path("comment_id") commentId: Long
    ): Response<Unit>

    /**
     * Request-level report history; adding res_id to the path, as in the next call, targets a
     * single response instead.
     */
    @GET("pf/requests/{req_id}/report")
    suspend fun getProofreadRequestReportHistory(
        @Path("req_id") reqId: Long
    ): Response<List<Report>>

    @GET("pf/requests/{req_id}/{res_id}/report")
    suspend fun getProofreadResponseReportHistory(
        @Path("req_id") requestId: Long,
        @Path("res_id") responseId: Long
    ): Response<List<Report>>

    /**
     * Reports use the same paths as the history calls above, with the reason sent as a form field.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/report")
    suspend fun reportProofreadRequest(
        @Path("req_id") reqId: Long,
        @Field("reason_id") reasonId: Int
    ): Response<ReportResponse>

    @FormUrlEncoded
    @POST("pf/requests/{req_id}/{res_id}/report")
    suspend fun reportProofreadResponse(
        @Path("req_id") requestId: Long,
        @Path("res_id") responseId: Long,
        @Field("reason_id") reasonId: Int
    ): Response<ReportResponse>
}
