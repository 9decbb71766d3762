/*
 * Declares a single GET that requests a token, sending the grant type, client id and client secret
 * as URL query parameters.
 */
package com.torberex.app.data.remote.api.external

import com.torberex.app.data.remote.model.AuthBaidu
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BaiduAuthAPI {
    @GET("token")
    suspend fun getBaiduToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): Response<AuthBaidu>
}
