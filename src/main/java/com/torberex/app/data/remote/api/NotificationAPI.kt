/*
 * Retrofit suspend calls that POST to one notification by path id, or to notifications/all,
 * returning nothing.
 */
package com.torberex.app.data.remote.api

import retrofit2.http.POST
import retrofit2.http.Path

interface NotificationAPI {

    @POST("notifications/{noti_id}")
    suspend fun readNotification(@Path("noti_id") notiId: Int)

    @POST("notifications/all")
    suspend fun readAllNotifications()
}
