/*
 * Reads notifications, either a page at a time or one by id. Both calls return the body directly,
 * so a non-2xx reply throws.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.ListResult
import com.torberex.app.network.model.Notification
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationAPI {
    /**
     * A null afterPage omits the page parameter, while detail is always sent, as "y" unless the
     * caller overrides it.
     */
    @GET("m/notifications")
    suspend fun getNotifications(
        @Query("page") afterPage: String?,
        @Query("detail") detail: String = "y"
    ): ListResult<Notification>

    @GET("m/notifications/{noti_id}")
    suspend fun getNotification(@Path("noti_id") notificationId: Long): Notification
}
