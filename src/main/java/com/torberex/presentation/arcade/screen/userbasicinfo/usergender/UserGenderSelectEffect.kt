/*
 * One-time effects sent by the gender screen: go on to region selection carrying the collected
 * basic info, or return to the arcade dashboard.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument

sealed interface UserGenderSelectEffect : ViewEffect {
    @JvmInline
    value class NavigateToUserRegionSelect(val userBasicInfo: UserBasicInfoArgument) : UserGenderSelectEffect

    data object NavigateToArcadeDashboard : UserGenderSelectEffect
}
