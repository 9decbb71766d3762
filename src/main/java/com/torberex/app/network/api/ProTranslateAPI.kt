/*
 * Declares Retrofit endpoints for a pro translation task: reject reasons, a paged chat, and
 * accepting or rejecting the task. Accept and reject both post form fields to the same answer
 * endpoint and differ only in the accept field and the fields sent with it.
 */
package com.torberex.app.network.api

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.request.ProChatMessage
import com.torberex.core.data.remote.model.request.RejectReason
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProTranslateAPI {

    @GET("tr/pro/reject_reasons")
    suspend fun getRejectReasons(): Response<List<RejectReason>>

    /**
     * count defaults to 20, and a null beforeId leaves before_id out of the query.
     */
    @GET("tr/pro/{id}/chat_messages")
    suspend fun getProTranslateChatMessages(
        @Path("id") requestId: Long,
        @Query("count") count: Int = 20,
        @Query("before_id") beforeId: String? = null
    ): Response<ListResponse<ProChatMessage>>

    /**
     * A null acknowledgedPrice or suggestedDate leaves that form field out, because Retrofit skips
     * null field values.
     */
    @POST("tr/pro/{id}/answer")
    @FormUrlEncoded
    suspend fun answerProTranslate(
        @Path("id") taskId: Long,
        @Field("accept") isAccept: String,
        @Field("ack_price") acknowledgedPrice: Int?,
        @Field("memo") memo: String,
        @Field("suggested_date") suggestedDate: Long?
    ): Response<Unit>

    /**
     * accept defaults to "N", which keeps this call a rejection unless the caller overrides it. A
     * null memo is not sent.
     */
    @POST("tr/pro/{id}/answer")
    @FormUrlEncoded
    suspend fun rejectProTranslateRequest(
        @Path("id") taskId: Long,
        @Field("accept") isAccept: String = "N",
        @Field("reject_reason_key") rejectReasonKey: String,
        @Field("reject_reason_memo") rejectReasonMemo: String? = null
    ): Response<Unit>

    /**
     * PUT and POST share the messages path. The PUT sends no body, while the POST below sends
     * user_id and message as form fields.
     */
    @PUT("tr/pro/{id}/messages")
    suspend fun readAllChatMessages(
        @Path("id") taskId: Long
    ): Response<Unit>

    @FormUrlEncoded
    @POST("tr/pro/{id}/messages")
    suspend fun sendProTranslateChatMessage(
        @Path("id") taskId: Long,
        @Field("user_id") userId: Long,
        @Field("message") message: String
    ): Response<Unit>

}
