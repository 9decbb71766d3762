/*
 * Defines one-shot signals for the dialog; NavigatePopBack makes it pop back.
 */
package com.torberex.presentation.auth.reset.email

import com.torberex.core.mvi.ViewEffect

sealed interface ResetPasswordByEmailEffect : ViewEffect {
    data object NavigatePopBack : ResetPasswordByEmailEffect
}
