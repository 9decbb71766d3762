/*
 * Lists the actions the phone reset screen sends: the verify token setup, edits to each password
 * field, and the submit tap.
 */
package com.torberex.presentation.auth.reset.phone

import com.torberex.core.mvi.ViewIntent

sealed interface ResetPasswordByPhoneIntent : ViewIntent {
    @JvmInline
    value class SetupToken(val token: String) : ResetPasswordByPhoneIntent
    @JvmInline
    value class PasswordChanged(val password: String) : ResetPasswordByPhoneIntent
    @JvmInline
    value class PasswordConfirmChanged(val passwordConfirm: String) : ResetPasswordByPhoneIntent
    data object ResetPasswordClicked : ResetPasswordByPhoneIntent
}
