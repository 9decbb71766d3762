/*
 * Defines one-off effects for the account info screen: dialogs, navigation targets and a sign-out
 * notice. Only NavigateWebView carries data, the url.
 */
package com.torberex.presentation.setting.screen.accountinfo

import com.torberex.core.mvi.ViewEffect

sealed interface AccountInfoEffect : ViewEffect {
    data object ShowLeaveConfirmDialog : AccountInfoEffect
    data object NavigateVerifyPhone : AccountInfoEffect
    data object ShowRequestEmailVerificationDialog : AccountInfoEffect
    data object SingOutComplete : AccountInfoEffect
    data object ShowRegisterPasswordDialog : AccountInfoEffect
    data object NavigateToPasswordChange : AccountInfoEffect
    data class NavigateWebView(val url: String) : AccountInfoEffect
}
