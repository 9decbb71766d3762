/*
 * Builds domain user info from a decoded user, taking the global photo URL.
 */
package com.torberex.data.model.remote.archive

import com.torberex.domain.model.request.SimpleUserInfoEntity

fun SimpleUserResponse.toDomain() =
    SimpleUserInfoEntity(
        id = id,
        name = name,
        photoUrl = globalPhotoUrl,
    )
