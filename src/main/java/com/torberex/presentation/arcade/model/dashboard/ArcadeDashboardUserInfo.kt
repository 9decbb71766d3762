/*
 * Holds the arcade dashboard's user profile, and every field has a default so an empty instance
 * can exist before data arrives.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.presentation.common.model.Gender
import com.torberex.presentation.common.model.LanguageInfoUiModel

/**
 * Defaults are empty strings, empty language models, Gender.NONE, age -1 and false flags.
 */
data class ArcadeDashboardUserInfo(
    val photoUrl: String = "",
    val userName: String = "",
    val nativeLanguage: LanguageInfoUiModel = LanguageInfoUiModel(),
    val learningLanguage: LanguageInfoUiModel = LanguageInfoUiModel(),
    val gender: Gender = Gender.NONE,
    val age: Int = -1,
    val email: String = "",
    val hasValidEmail: Boolean = false,
    val isAbuser: Boolean = false,
)
