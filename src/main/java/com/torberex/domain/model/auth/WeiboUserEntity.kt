/*
 * Holds a Weibo user's profile fields; all are non-null, and province and city are numeric.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeiboUserEntity(
    val name: String,
    val avatar: String,
    val province: Int,
    val city: Int,
    val location: String,
    val gender: String
) : DomainModel
