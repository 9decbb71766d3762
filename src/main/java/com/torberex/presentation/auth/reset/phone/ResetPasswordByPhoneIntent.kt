package com.torberex.presentation.auth.reset.phone

import com.torberex.core.mvi.ViewIntent

/**
 * Screen actions; each String payload gets its own type so intents cannot be mixed up.
 */
sealed interface ResetPasswordByPhoneIntent : ViewIntent {
    @JvmInline
    value class SetupToken(val value: String) : ResetPasswordByPhoneIntent
    @JvmInline
    value class PasswordChanged(val value: String) : ResetPasswordByPhoneIntent
    @JvmInline
    value class PasswordConfirmChanged(val value: String) : ResetPasswordByPhoneIntent
    data object ResetPasswordClicked : ResetPasswordByPhoneIntent
}
