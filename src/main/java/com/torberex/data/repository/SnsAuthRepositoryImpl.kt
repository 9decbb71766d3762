package com.torberex.data.repository

import com.torberex.data.mapper.WeiboUserInfoResponseMapper
import com.torberex.data.mapper.WeixinTokenResponseMapper
import com.torberex.data.mapper.WeixinUserInfoResponseMapper
import com.torberex.data.remote.ChinaAuthApi
import com.torberex.domain.model.auth.WeiboUser
import com.torberex.domain.model.auth.WeixinToken
import com.torberex.domain.model.auth.WeixinUser
import com.torberex.domain.repository.SnsAuthRepository
import javax.inject.Inject

/**
 * Every call forwards to ChinaAuthApi and maps the response into a domain model. Nothing is caught
 * here, so API failures reach the caller.
 */
class SnsAuthRepositoryImpl @Inject constructor(
    private val chinaAuthApi: ChinaAuthApi
) : SnsAuthRepository {

    override suspend fun getWeixinToken(appId: String, secret: String, code: String): WeixinToken {
        return WeixinTokenResponseMapper.mapDomain(chinaAuthApi.getWeixinToken(appId, secret, code))
    }

    override suspend fun getWeixinUserInfo(accessToken: String, openId: String): WeixinUser {
        return WeixinUserInfoResponseMapper.mapDomain(chinaAuthApi.getWeixinUser(accessToken, openId))
    }

    /**
     * The argument order differs from the Weixin calls: uid comes first, then the access token.
     */
    override suspend fun getWeiboUserInfo(uid: Long, accessToken: String): WeiboUser {
        return WeiboUserInfoResponseMapper.mapDomain(chinaAuthApi.getWeiboUser(uid, accessToken))
    }
}
