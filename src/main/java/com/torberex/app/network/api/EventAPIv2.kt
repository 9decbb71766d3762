/*
 * Retrofit declarations for an event's user history, the list of objection reasons, and posting an
 * objection for one qcId under an event.
 */
package com.torberex.app.network.api

import com.torberex.app.ui.event.model.EventHistoryList
import com.torberex.app.ui.event.model.ObjectionReasonList
import i.c.n
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventAPIv2 {

    @GET("events/{eventId}/user-history")
    fun getEventHistory(
        @Path("eventId") eventId: Long,
        @Query("before_id") beforeId: String? = null,
        @Query("status") status: String? = null
    ): Single<EventHistoryList>

    @GET("events/qcs/objection-reasons")
    fun getEventObjectionReasonList(): Single<ObjectionReasonList>

    /**
     * reasonId and etcReason go as form fields; Retrofit omits a null etcReason.
     */
    @FormUrlEncoded
    @n("events/{eventId}/qcs/{qcId}/objection")
    fun objections(
            @Path("eventId") eventId: Long,
            @Path("qcId") qcId: Long,
            @Field("reason_id") reasonId: Long,
            @Field("etc_reason") etcReason: String? = null
    ): Completable
}
