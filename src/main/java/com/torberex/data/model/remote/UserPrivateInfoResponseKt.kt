package com.torberex.data.model.remote

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.user.UserPrivateInfoEntity

/**
 * emailValid goes through fromYn, and phoneValid comes from the phone object itself, not from
 * a separate response field.
 */
internal fun UserPrivateInfoResponse.toDomain(): UserPrivateInfoEntity {
    return UserPrivateInfoEntity(
        username = username,
        email = email,
        contactEmail = contactEmail,
        emailValid = emailValid.fromYn(),
        phoneEntity = phone.toDomain(),
        phoneValid = phone.isAuthorized,
    )
}
