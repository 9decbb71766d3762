/*
 * Holds Weixin profile fields; every field is nullable, so callers must handle missing values.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeixinUserEntity(
    val id: String?,
    val nickname: String?,
    val photoUrl: String?,
    val gender: String?,
    val province: String?,
    val city: String?,
    val country: String?
) : DomainModel
