/*
 * Defines the one-shot effect that carries the selected gender and age radio view ids to the
 * fragment.
 */
package com.torberex.presentation.arcade.screen.usermetadata.genderage

import com.torberex.core.mvi.ViewEffect

sealed interface UserGenderAgeEffect : ViewEffect {
    data class NavigateToUserMetadata(
        val selectedGenderViewId: Int,
        val selectedAgeViewId: Int
    ) : UserGenderAgeEffect
}
