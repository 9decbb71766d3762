/*
 * Declares the one-off success event the phone reset screen emits.
 */
package com.torberex.presentation.auth.reset.phone

import com.torberex.core.mvi.ViewEffect

sealed interface ResetPasswordByPhoneEffect : ViewEffect {
    data object PasswordChangSuccess: ResetPasswordByPhoneEffect
}
