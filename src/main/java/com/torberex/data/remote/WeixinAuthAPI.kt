/*
 * Calls Weixin OAuth: getToken exchanges an authorization code, together with the app id and
 * secret, for a WeixinTokenResponse, and getUser loads a profile by access token and open id.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.WeixinResponse
import com.torberex.data.model.remote.WeixinTokenResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface WeixinAuthAPI {

    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String
    ): WeixinTokenResponse


    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getUser(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String
    ): WeixinResponse

}
