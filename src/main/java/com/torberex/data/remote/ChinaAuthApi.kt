/*
 * Declares Retrofit suspend calls for the Weibo user lookup and the Weixin code-to-token and
 * user-info steps; absolute URLs make Retrofit ignore the client's base URL.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.WeiboUserResponse
import com.torberex.data.model.remote.WeixinResponse
import com.torberex.data.model.remote.WeixinTokenResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ChinaAuthApi {

	@GET("https://api.weibo.com/2/users/show.json")
	suspend fun getWeiboUser(
		@Query("uid") uid: Long,
		@Query("access_token") accessToken: String
	): WeiboUserResponse

	/**
	 * grant_type stays fixed in the URL, and Retrofit appends appid, secret and code after it.
	 */
	@GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
	suspend fun getWeixinToken(
		@Query("appid") appId: String,
		@Query("secret") secret: String,
		@Query("code") code: String
	): WeixinTokenResponse

	@GET("https://api.weixin.qq.com/sns/userinfo")
	suspend fun getWeixinUser(
		@Query("access_token") accessToken: String,
		@Query("openid") openId: String
	): WeixinResponse

}
