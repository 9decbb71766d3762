/*
 * Lists the user actions on the account info screen: refresh, sign out, leave, email and phone
 * verification, and password entry or change. None carries a parameter, so each is one shared
 * object.
 */
package com.torberex.presentation.setting.screen.accountinfo

import com.torberex.core.mvi.ViewIntent

sealed interface AccountInfoIntent : ViewIntent {
    data object OnRefresh : AccountInfoIntent
    data object OnClickSignOut : AccountInfoIntent
    data object OnClickLeaveService : AccountInfoIntent
    data object OnClickResendVerificationEmail : AccountInfoIntent
    data object OnClickEmailVerify : AccountInfoIntent
    data object OnClickPhoneVerify : AccountInfoIntent
    data object OnClickRegisterPassword : AccountInfoIntent
    data object OnClickPassword : AccountInfoIntent
}
