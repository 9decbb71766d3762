/*
 * Declares Retrofit calls that mark notifications as read. Both suspend, return nothing and report
 * failure by throwing.
 */
package com.torberex.app.network.api

import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationAPI {

    @POST("notifications/all")
    suspend fun readAllNotifications()

    @POST("notifications/{noti_id}")
    suspend fun readNotification(@Path("noti_id") notificationId: Int)

}
