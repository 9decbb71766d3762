/*
 * Converts a domain arcade user into the dashboard display model, mostly copying fields one to
 * one.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeUserEntity
import com.torberex.presentation.common.model.Gender
import com.torberex.presentation.common.model.toUiModel

/**
 * Gender "M" maps to MALE and any other string maps to FEMALE, so this mapping never yields NONE.
 */
fun ArcadeUserEntity.toUiModel() = ArcadeDashboardUserInfo(
    photoUrl = photoUrl,
    userName = name,
    nativeLanguage = nativeLanguage.toUiModel(),
    learningLanguage = learningLanguage.toUiModel(),
    gender = if (gender == "M") Gender.MALE else Gender.FEMALE,
    age = age,
    email = email,
    hasValidEmail = hasValidEmail,
    isAbuser = isAbuser,
)
