/*
 * Declares Retrofit calls for notifications: fetching the latest list, a paged list or a single
 * item, and marking one or all as read.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.notification.NotificationPagingResponse
import com.torberex.data.model.remote.notification.NotificationResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    /**
     * The detail flag is fixed in the URL, and list items are nullable, so callers must skip null
     * entries.
     */
    @GET("1.3/notifications?detail=Y")
    suspend fun getLatestNotifications(): List<NotificationResponse?>

    @POST("1.3/notifications/all")
    suspend fun readAllNotifications()

    /**
     * Retrofit leaves a null page out of the query.
     */
    @GET("1.3/m/notifications")
    suspend fun getNotifications(
        @Query("page") page: Int? = null,
        @Query("detail") detail: String? = "y",
    ): NotificationPagingResponse

    @POST("1.3/notifications/{noti_id}")
    suspend fun readNotification(
        @Path("noti_id") notiId: Long,
    )

    @GET("1.3/m/notifications/{noti_id}")
    suspend fun getNotification(
        @Path("noti_id") notificationId: Long,
    ): NotificationResponse

}
