/*
 * Declares the Retrofit calls that list notifications, fetch one by id, and mark them as read,
 * either one at a time or all at once.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.notification.NotificationPagingResponse
import com.torberex.data.model.remote.notification.NotificationResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApiV3 {

    /**
     * Retrofit leaves a null page out of the query. detail defaults to lowercase "y", while
     * getLatestNotifications hardcodes detail=Y in its URL.
     */
    @GET("m/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int? = null,
        @Query("detail") detail: String = "y"
    ): NotificationPagingResponse

    @GET("m/notifications/{noti_id}")
    suspend fun getNotification(
        @Path("noti_id") notificationId: Long
    ): NotificationResponse

    @GET("notifications?detail=Y")
    suspend fun getLatestNotifications(): List<NotificationResponse>

    @POST("notifications/all")
    suspend fun readAllNotifications()

    @POST("notifications/{noti_id}")
    suspend fun readNotification(
        @Path("noti_id") notiId: Long
    )
}
