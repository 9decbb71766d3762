package com.torberex.data.mapper

import com.torberex.data.model.remote.WeixinResponse
import com.torberex.domain.model.auth.WeixinUser

internal object WeixinUserInfoResponseMapper : Mapper<WeixinResponse, WeixinUser> {
    override fun mapDomain(input: WeixinResponse): WeixinUser {
        // unionid, headimgurl and sex are renamed to id, photoUrl and gender. The other profile
        // fields pass through unchanged.
        return WeixinUser(
            id = input.unionid,
            nickname = input.nickname,
            photoUrl = input.headimgurl,
            gender = input.sex?.toString(),
            province = input.province,
            city = input.city,
            country = input.country
        )
    }
}
