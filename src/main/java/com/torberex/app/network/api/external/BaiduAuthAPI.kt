/*
 * Retrofit interface that requests a Baidu token with one GET to the relative path token, sending
 * grant type, client id and client secret as query parameters.
 */
package com.torberex.app.network.api.external

import com.torberex.app.network.model.AuthBaidu

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BaiduAuthAPI {
    @GET("token")
    suspend fun getBaiduToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
    ): Response<AuthBaidu>

}
