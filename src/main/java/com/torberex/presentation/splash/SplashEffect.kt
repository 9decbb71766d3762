package com.torberex.presentation.splash

import com.torberex.core.mvi.ViewEffect

/**
 * Sealed, so a `when` over splash effects must cover every case.
 */
sealed interface SplashEffect : ViewEffect {

    data object NavigateHome : SplashEffect

    data object NavigateToEmergencyCheck : SplashEffect

    /**
     * These inline classes are boxed wherever they are handled as SplashEffect.
     */
    @JvmInline
    value class ShowNetworkErrorDialog(val systemLangId: Int) : SplashEffect

    @JvmInline
    value class ShowForceUpdate(val updateUrl: String) : SplashEffect

    @JvmInline
    value class ShowUpdateDialog(val updateUrl: String) : SplashEffect

    @JvmInline
    value class ChangeWindowLayoutDirection(val isArabic: Boolean) : SplashEffect
}
