/*
 * Lists the one-time effects the sign-up screen can emit: moving to splash, sign-in or terms,
 * reporting completion, and publishing a sign-up event that carries a Boolean.
 */
package com.torberex.presentation.auth.signup

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.deeplink.DeepLink

sealed interface SignUpEffect : ViewEffect {

    data object NavigateSplash : SignUpEffect

    data object NavigateSignIn : SignUpEffect

    @JvmInline
    value class NavigateTerms(val value: DeepLink.Terms) : SignUpEffect

    data object SignUpComplete : SignUpEffect

    @JvmInline
    value class PublishSignUpEvent(val value: Boolean) : SignUpEffect
}
