/*
 * Lists the one-shot effects the sign-up selector screen can emit: navigation targets, a sign-in
 * success signal and an alert carrying its message text.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.auth.SignType

sealed interface SignUpSelectEffect : ViewEffect {
    data object NavigateSignUpByEmail : SignUpSelectEffect
    /**
     * The email field is optional and defaults to an empty string.
     */
    data class NavigateSignUpBySns(val signType: SignType, val params: Map<String, String>, val email: String = "") : SignUpSelectEffect
    data object NavigateSignInComplete : SignUpSelectEffect
    data object NavigateResetPassword : SignUpSelectEffect
    data object SignInSuccess : SignUpSelectEffect
    data object NavigateSplash : SignUpSelectEffect
    data object NavigatePopBack : SignUpSelectEffect
    @JvmInline
    value class ShowAlert(val message: String) : SignUpSelectEffect
}
