/*
 * Keeps only openid and accessToken from a Weixin token response and wraps them in the domain
 * WeixinToken under the same names.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.WeixinTokenResponse
import com.torberex.domain.model.auth.WeixinToken

internal object WeixinTokenResponseMapper : Mapper<WeixinTokenResponse, WeixinToken> {
    override fun mapDomain(input: WeixinTokenResponse): WeixinToken {
        return WeixinToken(
            openid = input.openid,
            accessToken = input.accessToken
        )
    }
}
