/*
 * Pairs an openid with an access token as an immutable DomainModel.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeixinToken(
    val openid: String,
    val accessToken: String
) : DomainModel
