/*
 * Fetches a Weibo user profile by uid and access token; the absolute URL in @GET overrides the
 * Retrofit base URL.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.WeiboUserResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeiboAuthAPI {

    @GET("https://api.weibo.com/2/users/show.json")
    suspend fun getWeiboUserInfo(
        @Query("uid") uid: Long,
        @Query("access_token") accessToken: String
    ): WeiboUserResponse

}
