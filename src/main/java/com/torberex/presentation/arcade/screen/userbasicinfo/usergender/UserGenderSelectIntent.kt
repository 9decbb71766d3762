package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.model.Gender

/**
 * Intent for UserGenderSelectFragment
 *
 * Represents user actions on the gender select screen.
 */
sealed interface UserGenderSelectIntent : ViewIntent {
    /**
     * User selected a gender.
     */
    @JvmInline
    value class OnChangeGender(val gender: Gender) : UserGenderSelectIntent

    /**
     * User clicked "Next" button.
     * Navigates to region selection or completes registration.
     */
    data object OnClickNext : UserGenderSelectIntent
}
