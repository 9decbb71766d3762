/*
 * Effects the birth-date screen can emit: show a pop-back dialog, navigate back, or move on to
 * gender selection.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import com.torberex.core.mvi.ViewEffect

sealed interface UserBirthDateEffect: ViewEffect {
    data object ShowPopbackDialog : UserBirthDateEffect
    /**
     * Carries the birth date and whether region info is still required on to the next step.
     */
    data class NavigateToGenderSelector(val birthDate: Int, val needsRegionInfo: Boolean) :
        UserBirthDateEffect

    data object NavigateBack : UserBirthDateEffect
}
