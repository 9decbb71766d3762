/*
 * Retrofit interface for professional proofreading requests, keyed by request id. Load the detail,
 * send an accept or reject answer, fetch the reject reason options, and get signed download URLs
 * for attached files.
 */
package com.torberex.app.network.api.v3

import com.torberex.core.data.remote.model.request.ProProofreadRequest
import com.torberex.core.data.remote.model.request.RejectReason
import com.torberex.core.data.remote.model.request.SignedUrl

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ProProofreadAPI {
    @GET("pf/pro/{req_id}")
    suspend fun getProPfDetail(
        @Path("req_id") id: Long,
    ): Response<ProProofreadRequest>

    /**
     * Sends form-encoded fields. A null ack_price or suggested_date is left out, while the reject
     * reason fields and memo are always sent. accept is a String rather than a Boolean.
     */
    @FormUrlEncoded
    @POST("pf/pro/{req_id}/answer")
    suspend fun answerProProofread(
        @Path("req_id") id: Long,
        @Field("accept") isAccept: String,
        @Field("ack_price") acknowledgedPrice: Int?,
        @Field("memo") memo: String,
        @Field("reject_reason_key") reasonKey: String,
        @Field("reject_reason_memo") reasonMemo: String,
        @Field("suggested_date") suggestedDate: Long?,
    ): Response<Unit>

    /**
     * Gives the list of reasons to choose from for reject_reason_key in answerProProofread.
     */
    @GET("pf/pro/reject-reasons")
    suspend fun getRejectReasons(): Response<List<RejectReason>>

    /**
     * Returns a signed URL for one file, found by both the request id and the request file id.
     */
    @GET("pf/pro/{req_id}/files/{req_file_id}")
    suspend fun getFileDownloadUrl(
        @Path("req_id") id: Long,
        @Path("req_file_id") fileId: Long,
    ): Response<SignedUrl>
}
