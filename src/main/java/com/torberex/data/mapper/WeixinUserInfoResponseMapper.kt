package com.torberex.data.mapper

import com.torberex.data.model.remote.WeixinResponse
import com.torberex.domain.model.auth.WeixinUser

internal object WeixinUserInfoResponseMapper : Mapper<WeixinResponse, WeixinUser> {
    override fun mapDomain(input: WeixinResponse): WeixinUser {
        // unionid and headimgurl are renamed to unionId and userPhotoUrl. The other profile fields
        // pass through unchanged.
        return WeixinUser(
            unionId = input.unionid,
            nickname = input.nickname,
            userPhotoUrl = input.headimgurl,
            sex = input.sex,
            province = input.province,
            city = input.city,
            country = input.country
        )
    }
}
