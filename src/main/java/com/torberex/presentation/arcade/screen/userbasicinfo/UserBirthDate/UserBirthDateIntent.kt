/*
 * Lists the user actions the birth-date screen can send as one sealed type, so each handler can
 * match every case exhaustively.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate

import com.torberex.core.mvi.ViewIntent

sealed interface UserBirthDateIntent : ViewIntent {
    data object OnNavigateBackClick : UserBirthDateIntent
    data object OnClickNext : UserBirthDateIntent
    data class OnChangeBirthDate(val value: Int, val index: Int) : UserBirthDateIntent
    data object OnClearBirthDate : UserBirthDateIntent
}
