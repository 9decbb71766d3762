/*
 * Declares the one-off effects the splash screen emits: two navigation targets, three dialogs each
 * carrying one value, and a window layout direction change.
 */
package com.torberex.presentation.splash

import com.torberex.core.mvi.ViewEffect

/**
 * Being sealed, any exhaustive when over these effects needs a branch for each case.
 */
sealed interface SplashEffect : ViewEffect {

    data object NavigateHome : SplashEffect

    data object NavigateToEmergencyCheck : SplashEffect

    @JvmInline
    value class ShowNetworkErrorDialog(val value: Int) : SplashEffect

    @JvmInline
    value class ShowForceUpdate(val value: String) : SplashEffect

    @JvmInline
    value class ShowUpdateDialog(val value: String) : SplashEffect

    @JvmInline
    value class ChangeWindowLayoutDirection(val value: Boolean) : SplashEffect
}
