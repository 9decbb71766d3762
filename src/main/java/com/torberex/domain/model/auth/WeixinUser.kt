/*
 * Holds profile fields, all nullable Strings; province and city are text here, unlike WeiboUser's
 * Int fields.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeixinUser(
    val id: String?,
    val nickname: String?,
    val photoUrl: String?,
    val gender: String?,
    val province: String?,
    val city: String?,
    val country: String?
) : DomainModel
