/*
 * Copies a Weibo user response into the domain WeiboUser field for field. Name, avatar, province,
 * city, location and gender pass through with no conversion.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.WeiboUserResponse
import com.torberex.domain.model.auth.WeiboUser

internal object WeiboUserInfoResponseMapper : Mapper<WeiboUserResponse, WeiboUser> {
    override fun mapDomain(input: WeiboUserResponse): WeiboUser {
        return WeiboUser(
            name = input.name,
            avatar = input.avatar,
            province = input.province,
            city = input.city,
            location = input.location,
            gender = input.gender
        )
    }
}
