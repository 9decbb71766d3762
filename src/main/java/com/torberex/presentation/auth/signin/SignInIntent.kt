/*
 * Declares the user actions the sign-in screen sends as ViewIntent values: id and password edits,
 * sign-type setup, sns and button clicks, and a sign-in check. Intents that carry one value are
 * inline value classes.
 */
package com.torberex.presentation.auth.signin

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth

sealed interface SignInIntent : ViewIntent {
    @JvmInline
    value class IdChanged(val value: String) : SignInIntent

    @JvmInline
    value class PasswordChanged(val value: String) : SignInIntent

    @JvmInline
    value class SetupSignType(val value: List<SignType>) : SignInIntent

    @JvmInline
    value class SnsTypeClicked(val value: Auth) : SignInIntent

    data object SignInCheck : SignInIntent

    data object SignInClicked : SignInIntent

    data object SignUpClicked : SignInIntent

    data object ResetPasswordClicked : SignInIntent
}
