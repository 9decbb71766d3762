/*
 * Sealed effect type with a single case, so a when over it needs one branch.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import com.torberex.core.mvi.ViewEffect

sealed interface UserRegionSelectEffect : ViewEffect {
    data object NavigateToArcadeDashboard : UserRegionSelectEffect
}
