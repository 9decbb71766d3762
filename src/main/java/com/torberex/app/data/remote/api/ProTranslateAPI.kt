package com.torberex.app.data.remote.api

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.request.ProChatMessage
import com.torberex.core.data.remote.model.request.RejectReason
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProTranslateAPI {

    /**
     * Answers a pro translation request.
     *
     * @param isAccept whether the request is accepted
     * @param acknowledgedPrice acknowledged price
     * @param suggestedDate suggested date
     */
    @FormUrlEncoded
    @POST("tr/pro/{id}/answer")
    suspend fun answerProTranslate(@Path("id") id: Long,
                                        @Field("accept") isAccept: String,
                                        @Field("ack_price") acknowledgedPrice: Int?,
                                        @Field("memo") memo : String,
                                        @Field("suggested_date") suggestedDate: Long?): Response<Unit>

    /**
     * Rejects a pro translation request.
     *
     * @param isAccept defaults to "N"
     * @param reasonKey reject reason key
     * @param reasonMemo remark
     */
    @FormUrlEncoded
    @POST("tr/pro/{id}/answer")
    suspend fun rejectProTranslateRequest(@Path("id") id: Long,
                                        @Field("accept") isAccept: String = "N",
                                        @Field("reject_reason_key") reasonKey: String,
                                        @Field("reject_reason_memo") reasonMemo: String? = null): Response<Unit>

    /**
     * Loads the pro translation reject reasons.
     */
    @GET("tr/pro/reject_reasons")
    suspend fun getRejectReasons(): Response<List<RejectReason>>

    /**
     * Marks all chat messages as read.
     */
    @PUT("tr/pro/{id}/messages")
    suspend fun readAllChatMessages(@Path("id") id: Long): Response<Unit>

    /**
     * Sends messages to inquire about a translation request.
     * Only proTranslate request are available
     *
     * @param id pro translation request id
     * @param senderId user id
     * @param message string
     */
    @FormUrlEncoded
    @POST("tr/pro/{id}/messages")
    suspend fun sendProTranslateChatMessage(
        @Path("id") id: Long,
        @Field("user_id") senderId: Long,
        @Field("message") message: String,
    ): Response<Unit>

    /**
     * Loads chat items and pagination information
     *
     * @param id pro translation request id
     * @param count default 20
     * @param beforeId pagination support
     */
    @GET("tr/pro/{id}/chat_messages")
    suspend fun getProTranslateChatMessages(
        @Path("id") id: Long,
        @Query("count") count: Int = 20,
        @Query("before_id") beforeId: String? = null
    ): Response<ListResponse<ProChatMessage>>
}
