package com.torberex.presentation.auth.signin

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.auth.SignType
import com.torberex.presentation.auth.sns.base.Auth

sealed interface SignInIntent : ViewIntent {
    /**
     * Single-field intents are inline value classes. Passed as SignInIntent they are boxed, and
     * equality compares the wrapped value.
     */
    @JvmInline
    value class IdChanged(val id: String) : SignInIntent

    @JvmInline
    value class PasswordChanged(val password: String) : SignInIntent

    @JvmInline
    value class SetupSignType(val signTypeList: List<SignType>) : SignInIntent

    @JvmInline
    value class SnsTypeClicked(val auth: Auth) : SignInIntent

    data object SignInCheck : SignInIntent

    data object SignInClicked : SignInIntent

    data object SignUpClicked : SignInIntent

    data object ResetPasswordClicked : SignInIntent
}
