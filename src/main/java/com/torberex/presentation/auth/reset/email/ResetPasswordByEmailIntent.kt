/*
 * Intents of the reset-password-by-e-mail screen: each e-mail edit, and a tap on send.
 */
package com.torberex.presentation.auth.reset.email

import com.torberex.core.mvi.ViewIntent

sealed interface ResetPasswordByEmailIntent : ViewIntent {
    data class EmailChanged(val email: String) : ResetPasswordByEmailIntent
    data object SendResetPasswordEmailButtonClicked : ResetPasswordByEmailIntent
}
