/*
 * Declares the one-shot effects the sign-in screen emits as ViewEffect values: an alert described
 * by an AlertDialogSpec, success and event-publishing signals, and navigation targets such as
 * splash, completion, password reset and sign-up.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.mvi.ViewEffect
import com.torberex.design.system.AlertDialogSpec
import com.torberex.presentation.auth.SignType

sealed interface SignInEffect : ViewEffect {
    data class ShowAlert(val alertDialogSpec: AlertDialogSpec) : SignInEffect

    data object SignInSuccess : SignInEffect

    data object PublishSignInEvent : SignInEffect

    data object NavigateSignInComplete : SignInEffect

    data object NavigateSplash : SignInEffect

    /**
     * Carries the SignType and string parameters for sns sign-up navigation; callers may leave out
     * email.
     */
    data class NavigateSignUpBySns(
        val signType: SignType,
        val params: Map<String, String>,
        val email: String = ""
    ) : SignInEffect

    data object NavigateResetPassword : SignInEffect

    data object NavigateSignUpSelect : SignInEffect
}
