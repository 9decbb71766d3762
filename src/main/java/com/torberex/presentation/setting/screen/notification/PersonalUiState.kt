/*
 * Holds a single immutable personal-info permission flag, false by default.
 */
package com.torberex.presentation.setting.screen.notification

data class PersonalUiState(
    val allowPersonalInfo: Boolean = false,
)
