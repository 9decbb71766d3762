/*
 * Holds the token and session fields of an auth response as an immutable DomainModel value.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class BaiduSttAuth(
    val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String,
    val scope: String,
    val sessionKey: String,
    val sessionSecret: String
) : DomainModel
