package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.model.Gender

/**
 * State for UserGenderSelectFragment
 *
 * Contains data that affects UI rendering.
 */
data class UserGenderSelectState(
    /**
     * Currently selected gender.
     */
    val gender: Gender = Gender.NONE,
    /**
     * Whether region info is needed for this flow.
     * This is fetched from SavedStateHandle at initialization.
     */
    val needsRegionInfo: Boolean = true
) : ViewState {
    /**
     * Whether the Next button should be enabled.
     */
    val isEnabled: Boolean
        get() = gender != Gender.NONE
}
