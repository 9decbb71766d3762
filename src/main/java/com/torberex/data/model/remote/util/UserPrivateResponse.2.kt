package com.torberex.data.model.remote.util

import com.torberex.domain.model.user.UserIdentifiedInfoEntity

/**
 * Maps the response's telephone field onto phoneNumber; name passes through unchanged.
 */
fun UserPrivateResponse.toDomain() = UserIdentifiedInfoEntity(
    name = this.name,
    phoneNumber = this.telephone
)
