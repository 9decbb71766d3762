/*
 * Converts the decoded language response into the domain entity.
 */
@file:JvmName("UserLanguageResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.user.UserLanguageEntity

fun UserLanguageResponse.toDomain() = UserLanguageEntity(
    nativeLanguage = nativeLanguage.toDomain(),
    changeableCount = changeableCount,
    validLanguages = validLanguages.map { it.toDomain() },
    invalidLanguages = invalidLanguages.map { it.toDomain() }
)
