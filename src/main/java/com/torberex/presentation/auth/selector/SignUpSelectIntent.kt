/*
 * Defines the intents the sign-up selection screen sends: setting its sign-in options, picking an
 * SNS provider, email sign-up, sign-in, a sign-in check and password reset.
 */
package com.torberex.presentation.auth.selector

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth

sealed interface SignUpSelectIntent : ViewIntent {
    @JvmInline
    value class SetupSignType(val value: List<SignType>) : SignUpSelectIntent

    @JvmInline
    value class SnsTypeClicked(val value: Auth) : SignUpSelectIntent

    data object SignUpEmailClicked : SignUpSelectIntent

    data object SignInCheck : SignUpSelectIntent

    data object SignInClicked : SignUpSelectIntent

    data object ResetPasswordClicked : SignUpSelectIntent
}
