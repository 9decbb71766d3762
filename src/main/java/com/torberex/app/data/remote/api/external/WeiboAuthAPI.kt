/*
 * Declares one GET that looks up a user by numeric uid, authenticated by an access token passed as
 * a query parameter.
 */
package com.torberex.app.data.remote.api.external

import com.torberex.core.data.remote.model.WeiboUser
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface WeiboAuthAPI {
    @GET("2/users/show.json")
    suspend fun getWeiboUserInfo(
        @Query("uid") uid: Long,
        @Query("access_token") accessToken: String
    ): Response<WeiboUser>
}
