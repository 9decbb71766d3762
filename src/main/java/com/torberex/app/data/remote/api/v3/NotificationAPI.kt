/*
 * Declares a paged notification list, keyed by a String page cursor, and a fetch of one
 * notification by id.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.ListResult
import com.torberex.app.data.remote.model.Notification
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationAPI {
    @GET("m/notifications")
    suspend fun getNotifications(
        @Query("page") afterPage: String,
        @Query("detail") detail: String = "y"
    ): ListResult<Notification>

    @GET("m/notifications/{noti_id}")
    suspend fun getNotification(
        @Path("noti_id") notificationId: Long,
    ): Notification
}
