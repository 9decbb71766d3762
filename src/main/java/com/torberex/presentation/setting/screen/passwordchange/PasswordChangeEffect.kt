/*
 * Defines the single one-shot effect, OnDismiss, as a ViewEffect.
 */
package com.torberex.presentation.setting.screen.passwordchange

import com.torberex.core.mvi.ViewEffect

sealed interface PasswordChangeEffect : ViewEffect {
    data object OnDismiss : PasswordChangeEffect
}
