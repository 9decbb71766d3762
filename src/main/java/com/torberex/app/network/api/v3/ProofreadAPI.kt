/*
 * Declares the proofreading endpoints, keyed by a request id (req_id) and, for responses, a
 * response id (res_id) nested under the same request path. They cover creating and resending
 * requests, asking for a point spec, submitting, editing and selecting responses, comments, and
 * reports. Larger payloads go as JSON bodies, while comments, reports and resends are
 * form-encoded. Every call returns Response, and many carry Unit because only success matters.
 */
package com.torberex.app.network.api.v3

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

    @DELETE("pf/requests/{req_id}/comments/{comment_id}")
    suspend fun deleteProofreadComment(
            @Path("req_id") reqId: Long,
            @Path("comment_id") commentId: Long
    ): Response<Unit>

    @PUT("pf/requests/{req_id}/{res_id}")
    suspend fun editProofreadResponse(
            @Path("req_id") reqId: Long,
            @Path("res_id") resId: Long,
            @Body payload: EditProofreadPayload
    ): Response<Unit>

    /**
     * Paged with a before_id cursor that is omitted when null. count defaults to 20 and order to
     * "desc", and both defaults are always sent.
     */
    @GET("pf/requests/{req_id}/comments")
    suspend fun getProofreadComments(
            @Path("req_id") reqId: Long,
            @Query("before_id") beforeId: String? = null,
            @Query("count") count: Int = 20,
            @Query("order") order: String = "desc"
    ): Response<ListResponse<Comment>>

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
     * Form-encoded, so the comment text travels as the comment_content field in the request body
     * rather than as JSON.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/comments")
    suspend fun submitProofreadComment(
            @Path("req_id") reqId: Long,
            @Field("comment_content") content: String
    ): Response<Comment>

    @FormUrlEncoded
    @POST("pf/requests/{req_id}/report")
    suspend fun reportProofreadRequest(
            @Path("req_id") reqId: Long,
            @Field("reason_id") reasonId: Int
    ): Response<ReportResponse>

    /**
     * Uses the same reason_id form field as reportProofreadRequest, but the path adds res_id, so
     * the report targets one response within the request.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/{res_id}/report")
    suspend fun reportProofreadResponse(
            @Path("req_id") requestId: Long,
            @Path("res_id") responseId: Long,
            @Field("reason_id") reasonId: Int
    ): Response<ReportResponse>

    /**
     * A POST with no body; both ids are carried in the path.
     */
    @POST("pf/requests/{req_id}/select/{res_id}")
    suspend fun selectProofreadResponse(
            @Path("req_id") reqId: Long,
            @Path("res_id") resId: Long
    ): Response<Unit>

    @POST("pf/requests/{req_id}")
    suspend fun submitProofread(@Path("req_id") reqId: Long, @Body payload: SubmitProofreadPayload): Response<Unit>

    @GET("pf/crowd/proofreaders/check")
    suspend fun checkActiveProofreaders(@Query("lang_id") langId: Int): Response<List<CheckActiveProofreaderResponse>>

    @POST("pf/points/recommend")
    suspend fun inquirePointSpec(@Body payload: PointSpecPayload): Response<PointSpec>

    @POST("pf/requests")
    suspend fun requestProofread(@Body payload: ProofreadRequestPayload): Response<Unit>

    /**
     * The extra points go as the add_points form field, next to the request id in the path.
     */
    @FormUrlEncoded
    @POST("pf/requests/{req_id}/resend")
    suspend fun resendProofreadRequest(@Path("req_id") reqId: Long,
                                       @Field("add_points") addPoints: Int): Response<Unit>

    /**
     * Unlike the other endpoints here, this path starts with "m/"; it returns the full
     * ProofreadRequest wrapped in Response.
     */
    @GET("m/pf/requests/{req_id}")
    suspend fun getProofreadRequest(
        @Path("req_id") reqId: Long
    ): Response<ProofreadRequest>
}
