/*
 * Carries a user's name, avatar, Int province and city fields, location and gender.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class WeiboUser(
    val name: String,
    val avatar: String,
    val province: Int,
    val city: Int,
    val location: String,
    val gender: String,
) : DomainModel
