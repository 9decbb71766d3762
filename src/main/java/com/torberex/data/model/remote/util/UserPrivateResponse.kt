/*
 * Decodes a user's name and telephone from JSON and maps them onto the domain identity entity.
 */
package com.torberex.data.model.remote.util

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.torberex.domain.model.user.UserIdentifiedInfoEntity

@Serializable
data class UserPrivateResponse(
    @SerialName("name")
    val name: String,
    @SerialName("tel")
    val telephone: String
) : DataModel

/**
 * Uses named arguments, so the telephone field lands in phoneNumber whatever the parameter order.
 */
fun UserPrivateResponse.toDomain() = UserIdentifiedInfoEntity(
    name = this.name,
    phoneNumber = this.telephone
)
