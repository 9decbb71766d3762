@file:JvmName("UserOverviewResponseKt")

package com.torberex.data.model.remote

import com.torberex.data.repository.user.model.toDomain
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserOverviewEntity

/**
 * The user id and the China photo URL are not carried into the entity; only the global photo URL
 * is kept.
 */
fun UserOverviewResponse.toDomain(): UserOverviewEntity {
    return UserOverviewEntity(
        name = userName,
        profileImageUrl = globalPhotoUrl,
        countryName = countryName,
        nativeLanguage = nativeLanguage.toDomain(),
        usingLanguageEntities = validLanguages.map { it.toDomain() },
        selfIntroduction = selfDescription,
        badges = badges.map { it.toDomain() },
        mode = when (mode) {
            // A null or unrecognised code falls to the else branch and becomes Requester.
            Mode.Requester.code -> Mode.Requester
            Mode.Participator.code -> Mode.Participator
            else -> Mode.Requester
        }
    )
}
