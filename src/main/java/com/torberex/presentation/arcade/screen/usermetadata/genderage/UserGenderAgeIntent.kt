/*
 * Defines the user actions the gender and age view model handles: picking a gender or an age by
 * view id, and confirming.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import com.torberex.core.mvi.ViewIntent

sealed interface UserGenderAgeIntent : ViewIntent {
    @JvmInline
    value class OnChangedGender(val selectedViewId: Int) : UserGenderAgeIntent

    @JvmInline
    value class OnChangedAge(val selectedViewId: Int) : UserGenderAgeIntent

    data object OnClickConfirm : UserGenderAgeIntent
}
