/*
 * Copies each token and session field of the Baidu STT auth response into BaiduSttAuth one-to-one,
 * with no conversion or checks. expiresIn keeps whatever unit the response uses.
 */
package com.torberex.data.mapper

import com.torberex.data.model.remote.translate.BaiduSttAuthResponse
import com.torberex.domain.model.translate.BaiduSttAuth

val BaiduSttAuthResponseMapper = Mapper<@JvmSuppressWildcards BaiduSttAuthResponse, BaiduSttAuth> {
    BaiduSttAuth(
        accessToken = it.accessToken,
        expiresIn = it.expiresIn,
        refreshToken = it.refreshToken,
        scope = it.scope,
        sessionKey = it.sessionKey,
        sessionSecret = it.sessionSecret
    )
}
