/*
 * Fetches a Weixin token and Weixin and Weibo user profiles through ChinaAuthApi, passing each
 * response through its mapper and then copying the mapped fields into a domain entity. The three
 * methods share no state and can be called in any order, though getWeixinUserInfo takes an
 * accessToken and openId of the kind getWeixinToken returns.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.WeiboUserInfoResponseMapper
import com.torberex.data.mapper.WeixinTokenResponseMapper
import com.torberex.data.mapper.WeixinUserInfoResponseMapper
import com.torberex.data.remote.ChinaAuthApi
import com.torberex.domain.model.auth.WeiboUserEntity
import com.torberex.domain.model.auth.WeixinTokenEntity
import com.torberex.domain.model.auth.WeixinUserEntity
import com.torberex.domain.repository.SnsAuthRepository
import javax.inject.Inject

class SnsAuthRepositoryImpl @Inject constructor(
    private val chinaAuthApi: ChinaAuthApi
) : SnsAuthRepository {

    override suspend fun getWeixinToken(appId: String, secret: String, code: String?): WeixinTokenEntity {
        // A null code becomes an empty string through orEmpty, so the API always receives a
        // non-null value; only openid and accessToken of the mapped result are kept.
        return WeixinTokenResponseMapper.mapDomain(chinaAuthApi.getWeixinToken(appId, secret, code.orEmpty()))
            .let { WeixinTokenEntity(openid = it.openid, accessToken = it.accessToken) }
    }

    override suspend fun getWeixinUserInfo(accessToken: String?, openId: String?): WeixinUserEntity {
        // Null accessToken or openId are likewise replaced by empty strings, and all seven mapped
        // profile fields are copied one to one into the entity.
        return WeixinUserInfoResponseMapper.mapDomain(chinaAuthApi.getWeixinUser(accessToken.orEmpty(), openId.orEmpty()))
            .let {
                WeixinUserEntity(
                    id = it.id,
                    nickname = it.nickname,
                    photoUrl = it.photoUrl,
                    gender = it.gender,
                    province = it.province,
                    city = it.city,
                    country = it.country
                )
            }
    }

    override suspend fun getWeiboUserInfo(uid: Long, accessToken: String): WeiboUserEntity {
        // Unlike the Weixin calls, uid and accessToken are non-null and are passed unchanged.
        return WeiboUserInfoResponseMapper.mapDomain(chinaAuthApi.getWeiboUser(uid, accessToken))
            .let {
                WeiboUserEntity(
                    name = it.name,
                    avatar = it.avatar,
                    province = it.province,
                    city = it.city,
                    location = it.location,
                    gender = it.gender
                )
            }
    }
}
