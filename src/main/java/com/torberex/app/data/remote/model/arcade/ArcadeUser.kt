/*
 * Builds an ArcadeUser from its response, using 0 when id is null and resolving gender through
 * Gender.fromCode.
 */
package com.torberex.app.data.remote.model.arcade

import com.torberex.app.data.remote.model.arcade.ArcadeUser
import m4.Gender

fun ArcadeUserResponse.toArcadeUser(): ArcadeUser {
    return ArcadeUser(
        id ?: 0,
        userId,
        nativeLangId,
        learningLangId,
        langLevel,
        Gender.fromCode(this.gender),
        age,
        isAbuser
    )
}
