/*
 * Fetches a Weibo user's profile by numeric uid, with the access token passed as a query
 * parameter; HTTP failures come back inside Response.
 */
package com.torberex.app.network.api.external

import com.torberex.core.data.remote.model.WeiboUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeiboAuthAPI {

    @GET("2/users/show.json")
    suspend fun getWeiboUserInfo(
        @Query("uid") uid: Long,
        @Query("access_token") accessToken: String): Response<WeiboUser>
}
