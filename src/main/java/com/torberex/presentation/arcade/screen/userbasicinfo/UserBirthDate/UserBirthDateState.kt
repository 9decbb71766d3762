package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.Const

data class UserBirthDateState(
    val birthDate: List<Int> = Const.EMPTY_USER_BIRTH_DATE,
    val isBirthDateValid: Boolean = true,
    val needsRegionInfo: Boolean = true
) : ViewState {

    // -1 marks a date part that has not been chosen yet
    val isEnabled: Boolean
        get() = birthDate.none { it == -1 } && isBirthDateValid
}
