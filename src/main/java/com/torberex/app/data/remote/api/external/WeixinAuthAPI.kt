/*
 * Declares two GETs with absolute URLs, which replace the client's base URL. Both return a raw
 * ResponseBody that the caller must parse itself.
 */
package com.torberex.app.data.remote.api.external

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface WeixinAuthAPI {

    /**
     * grant_type is fixed in the URL, and appid, secret and code are appended after it as further
     * query parameters.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String
    ): ResponseBody

    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getUser(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String
    ): ResponseBody
}
