/*
 * Professional translation requests, each addressed by a Long id, covering answers, reject reasons
 * and a per-request chat. Both answer methods post to one route, and the reject variant fixes
 * accept to "N". Retrofit skips null form fields, so only the optional values that are set reach
 * the server.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.ProChatMessageResponse
import com.torberex.data.model.remote.archive.RejectReasonResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProTranslateAPI {

    /**
     * For a call passing only isAccept and price 500, the body is accept=…&ack_price=500, and the
     * memo, date and reject fields drop out.
     */
    @FormUrlEncoded
    @POST("tr/pro/{id}/answer")
    suspend fun answerProTranslateRequest(
        @Path("id") id: Long,
        @Field("accept") isAccept: String,
        @Field("ack_price") price: Int? = null,
        @Field("memo") memo: String? = null,
        @Field("suggested_date") deadline: Long? = null,
        @Field("reject_reason_key") reasonKey: String? = null,
        @Field("reject_reason_memo") reasonMemo: String? = null,
    )

    /**
     * This shares the messages route with sendProTranslateChatMessage and is told apart only by
     * PUT versus POST, with no body.
     */
    @PUT("tr/pro/{id}/messages")
    suspend fun readAllChatMessages(
        @Path("id") id: Long
    )

    @GET("tr/pro/reject_reasons")
    suspend fun getRejectReasons(): List<RejectReasonResponse>

    @FormUrlEncoded
    @POST("tr/pro/{id}/answer")
    suspend fun rejectProTranslateRequest(
        @Path("id") id: Long,
        @Field("accept") isAccept: String = "N",
        @Field("reject_reason_key") reasonKey: String,
        @Field("reject_reason_memo") reasonMemo: String? = null
    )


    /**
     * count defaults to 20, and a null beforeId leaves before_id out of the query.
     */
    @GET("tr/pro/{id}/chat_messages")
    suspend fun getProTranslateChatMessages(
        @Path("id") id: Long,
        @Query("count") count: Int = 20,
        @Query("before_id") beforeId: String? = null
    ): PagingResponse<ProChatMessageResponse>

    @FormUrlEncoded
    @POST("tr/pro/{id}/messages")
    suspend fun sendProTranslateChatMessage(
        @Path("id") id: Long,
        @Field("user_id") senderId: Long,
        @Field("message") message: String
    )
}
