/*
 * Pairs an openid with its access token as one immutable value.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeixinTokenEntity(
    val openid: String,
    val accessToken: String
) : DomainModel
