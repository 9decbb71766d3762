/*
 * Declares suspending calls that fetch a Weibo user by uid and access token, and a Weixin token
 * and Weixin user, each returned as a domain entity.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.auth.WeiboUserEntity
import com.torberex.domain.model.auth.WeixinTokenEntity
import com.torberex.domain.model.auth.WeixinUserEntity

interface SnsAuthRepository {

    suspend fun getWeiboUserInfo(uid: Long, accessToken: String): WeiboUserEntity

    /**
     * The code argument and both arguments of getWeixinUserInfo are nullable, so implementations
     * must cope with null.
     */
    suspend fun getWeixinToken(appId: String, secret: String, code: String?): WeixinTokenEntity

    suspend fun getWeixinUserInfo(accessToken: String?, openId: String?): WeixinUserEntity
}
